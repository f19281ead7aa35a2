/*
 * Binds LocalUserMainInfoRepository to an implementation over the shared DataStoreHelper, so
 * stored user info is read and written through a single helper.
 */
package veldetra.app.driver.di.data.repositoryImpl.login

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.local.repository_impl.LocalUserMainInfoRepositoryImpl
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalAuthModule {

    /**
     * The provider name mentions an auth token, but it binds the general user-info repository.
     */
    @Singleton
    @Provides
    fun provideLocalAuthTokenRepositoryImpl(local: DataStoreHelper): LocalUserMainInfoRepository =
        LocalUserMainInfoRepositoryImpl(local)
}
