/*
 * Provides the reports repository as a singleton built from ReportsApis, the stored user-info use
 * case and SafeApiCall.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.reports

import veldetra.app.data.remote.api.home.reports.ReportsApis
import veldetra.app.data.remote.repository_impl.home.reports.FetchReportsRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.reports.FetchReportRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReportsRepositoryModule {

    /**
     * The unscoped user-info use case is captured once, when the repository is first created, and
     * reused from then on.
     */
    @Singleton
    @Provides
    fun provideReportsRepositoryImpl(
        api: ReportsApis,
        infoUseCase: FetchUserMainInfoUseCase,
        safe: SafeApiCall,
    ): FetchReportRepository =
        FetchReportsRepositoryImpl(api, infoUseCase, safe)
}
