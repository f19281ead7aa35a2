/*
 * Provides a single LocationTracker built from the Context Hilt supplies, so every injection site
 * shares one tracker and any state it holds.
 */
package veldetra.app.driver.di.data.locationUtil

import android.content.Context

import veldetra.app.data.local.locationUtil.LocationTracker

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {

    @Singleton
    @Provides
    fun provideLocationTracker(context: Context): LocationTracker = LocationTracker(context)
}
