/*
 * Hilt module in the singleton component that binds the location, GPS and route repository
 * interfaces to their implementations. Every provider is @Singleton, so one instance of each is
 * shared for the app's lifetime. The GPS repository gets its LocationTracker wrapped in a Kotlin
 * Lazy that this module also provides, so the tracker is only built from the application context
 * when that Lazy's value is first read.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location

import android.content.Context

import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.location.FetchGpsLocationRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.FetchRouteRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.location.LocationRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.repository.util.IBuildConfigProvider
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository
import veldetra.app.domain.repository.util.location.FetchRouteRepository
import veldetra.app.domain.repository.util.location.LocationRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocationRepositoryInjection {

    /**
     * Consumers inject the LocationRepository interface; the implementation class itself is not
     * bound in the graph.
     */
    @Singleton
    @Provides
    fun provideLocationRepositoryImpl(
        utilApis: UtilApis,
        localUserMainInfoRepository: LocalUserMainInfoRepository,
        buildConfigProvider: IBuildConfigProvider,
        safeApiCall: SafeApiCall,
    ): LocationRepository =
        LocationRepositoryImpl(utilApis, localUserMainInfoRepository, buildConfigProvider, safeApiCall)

    @Singleton
    @Provides
    fun provideFetchGpsLocationRepositoryImpl(
        locationTracker : Lazy<LocationTracker>
    ): FetchGpsLocationRepository =
        FetchGpsLocationRepositoryImpl(locationTracker)



    @Singleton
    @Provides
    fun provideLocationTracker(
        @ApplicationContext context: Context
    ): Lazy<LocationTracker> {
        // The default lazy is synchronized, so concurrent first reads still build one tracker, and
        // the singleton scope keeps that one Lazy for every consumer.
        return lazy {
            LocationTracker(context)
        }
    }


    /**
     * Shares the same UtilApis and SafeApiCall singletons that the location repository receives.
     */
    @Singleton
    @Provides
    fun provideFetchRouteRepositoryImpl(
        utilApis: UtilApis,
        safeApiCall: SafeApiCall,
    ): FetchRouteRepository =
        FetchRouteRepositoryImpl(utilApis, safeApiCall)

}
