/*
 * Hilt module exposing UtilApis as one app-wide Retrofit proxy, built from the Retrofit instance
 * that ProvideRetrofit supplies.
 */
package veldetra.app.driver.di.remote.api.util.location

import veldetra.app.data.remote.api.util.UtilApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LocationApisModule {

    @Singleton
    @Provides
    fun provideLocationApis(retrofit: Retrofit): UtilApis = retrofit.create(UtilApis::class.java)
}
