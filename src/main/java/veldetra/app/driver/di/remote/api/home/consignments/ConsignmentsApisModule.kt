/*
 * Creates the Retrofit implementation of ConsignmentsApis from the shared Retrofit. The module is
 * declared as a class, so Hilt must instantiate it.
 */
package veldetra.app.driver.di.remote.api.home.consignments

import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ConsignmentsApisModule {

    /**
     * As a singleton, retrofit.create runs once and every consignment repository shares the
     * resulting API object.
     */
    @Singleton
    @Provides
    fun provideConsignmentsApis(retrofit: Retrofit): ConsignmentsApis = retrofit.create(ConsignmentsApis::class.java)
}
