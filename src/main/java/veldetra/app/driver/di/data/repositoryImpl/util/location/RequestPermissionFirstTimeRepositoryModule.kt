/*
 * Binds FirstRequestPermissionRepository to an implementation over the same DataStoreHelper that
 * user info and preferred language use, so all three share one helper.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.location

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.data.local.repository_impl.FirstRequestPermissionRepositoryImpl
import veldetra.app.domain.repository.util.permission.FirstRequestPermissionRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RequestPermissionFirstTimeRepositoryModule {

    @Singleton
    @Provides
    fun provideRequestPermissionFirstTimeRepository(dataStoreHelper: DataStoreHelper): FirstRequestPermissionRepository =
        FirstRequestPermissionRepositoryImpl(dataStoreHelper)
}
