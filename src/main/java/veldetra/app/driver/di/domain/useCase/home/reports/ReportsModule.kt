/*
 * Provides FetchReportsUseCase without a scope, so each injection gets a new use case wrapping the
 * singleton reports repository.
 */
package veldetra.app.driver.di.domain.useCase.home.reports

import veldetra.app.domain.repository.home.reports.FetchReportRepository
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ReportsModule {

    @Provides
    fun provideFetchReportsUseCase(fetchReportRepository: FetchReportRepository): FetchReportsUseCase =
        FetchReportsUseCase(fetchReportRepository)
}
