/*
 * Hilt module exposing ProfileApis as a singleton Retrofit proxy; Dagger picks the binding by
 * return type, so the provider's method name has no effect on injection.
 */
package veldetra.app.driver.di.remote.api.profile

import veldetra.app.data.remote.api.profile.ProfileApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ProfileApisModule {

    @Singleton
    @Provides
    fun provideLoginApis(retrofit: Retrofit): ProfileApis = retrofit.create(ProfileApis::class.java)
}
