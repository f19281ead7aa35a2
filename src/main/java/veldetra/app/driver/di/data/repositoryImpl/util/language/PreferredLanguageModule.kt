/*
 * Provides the preferred-language repository over the shared DataStoreHelper. The implementation
 * sits in a remote package but is given only local storage here.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.language

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.remote.repository_impl.util.language.PreferredLanguageRepositoryImpl
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferredLanguageModule {

    @Singleton
    @Provides
    fun providePreferredLanguageRepository(dataStoreHelper: DataStoreHelper): IPreferredLanguageRepository =
        PreferredLanguageRepositoryImpl(dataStoreHelper)
}
