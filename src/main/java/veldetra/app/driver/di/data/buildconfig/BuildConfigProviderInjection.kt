/*
 * Registers one application-wide IBuildConfigProvider so that other providers, such as the
 * version-check module, can depend on the interface rather than a concrete class.
 */
package veldetra.app.driver.di.data.buildconfig

import veldetra.app.domain.repository.util.IBuildConfigProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BuildConfigProviderInjection {

    @Singleton
    @Provides
    fun provideBuildConfigProvider(): IBuildConfigProvider = BuildConfigProviderInjectionProvideBuildConfigProvider1()
}
