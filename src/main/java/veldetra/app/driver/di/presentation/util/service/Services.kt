/*
 * Hilt module that provides singleton instances of the sync-location and FCM service classes and
 * exposes the application context as an unqualified Context binding.
 */
package veldetra.app.driver.di.presentation.util.service

import android.content.Context

import veldetra.app.domain.usecase.gps.SendLocationUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.presentation.util.service.FcmService
import veldetra.app.presentation.util.service.SyncLocationService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object Services {
    @Provides
    @Singleton
    fun provideSyncLocationService(
        fetchLocationUseCase: FetchLocationUseCase,
        sendLocationUseCase: SendLocationUseCase,
    ): SyncLocationService {
        // The service is built with its no-argument constructor; the two use case parameters are
        // not passed on.
        return SyncLocationService()
    }
    @Provides
    @Singleton
    fun provideFcmService(): FcmService {
        return FcmService()
    }
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext appContext: Context): Context {
        // Any class injecting a plain Context gets the application context, which lives as long as
        // the app and not as long as a screen.
        return appContext
    }
}
