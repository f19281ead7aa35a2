/*
 * Hilt module that builds a single app-wide ReportsApis client from the shared Retrofit instance,
 * so every class injecting it receives the same proxy object.
 */
package veldetra.app.driver.di.remote.api.home.reports

import veldetra.app.data.remote.api.home.reports.ReportsApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ReportsApisModule {

    @Singleton
    @Provides
    fun provideReportsApis(retrofit: Retrofit): ReportsApis = retrofit.create(ReportsApis::class.java)
}
