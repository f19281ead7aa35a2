/*
 * Hilt module that builds a single app-wide ManifestApis client from the shared Retrofit instance,
 * so every class injecting it receives the same proxy object.
 */
package veldetra.app.driver.di.remote.api.home.manifest

import veldetra.app.data.remote.api.home.manifest.ManifestApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ManifestApisModule {

    @Singleton
    @Provides
    fun provideManifestApis(retrofit: Retrofit): ManifestApis = retrofit.create(ManifestApis::class.java)
}
