/*
 * Hilt module exposing AuthApis, created once from the shared Retrofit instance and reused by
 * every class that injects it.
 */
package veldetra.app.driver.di.remote.api.login

import veldetra.app.data.remote.api.login.AuthApis

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LoginApisModule {

    @Singleton
    @Provides
    fun provideLoginApis(retrofit: Retrofit): AuthApis = retrofit.create(AuthApis::class.java)
}
