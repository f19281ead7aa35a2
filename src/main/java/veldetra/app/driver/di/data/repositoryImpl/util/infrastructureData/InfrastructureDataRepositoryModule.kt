/*
 * Wires the reference-data repositories behind the three infrastructure use cases. Local fetch and
 * local insert both take the shared AppDatabase, while remote fetch takes UtilApis and
 * SafeApiCall. The module also exposes NegativeStatusesDao straight from the database, so classes
 * can inject that DAO without asking for the whole database.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData

import veldetra.app.data.local.repository_impl.infrastructureData.LocalFetchInfrastructureDataRepositoryImpl
import veldetra.app.data.local.repository_impl.infrastructureData.LocalInsertInfrastructureDataRepositoryImpl
import veldetra.app.data.local.room.dao.NegativeStatusesDao
import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.remote.api.util.UtilApis
import veldetra.app.data.remote.repository_impl.util.infrastructureData.FetchRemoteInfrastructureDataRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository
import veldetra.app.domain.repository.util.infrasructureData.IFetchRemoteInfrastructureDataRepository
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object InfrastructureDataRepositoryModule {

    /**
     * Reads and inserts are separate singletons over the same database, so rows written through
     * one are readable through the other.
     */
    @Singleton
    @Provides
    fun provideFetchLocalInfrastructureDataRepository(appDatabase: AppDatabase): IFetchLocalInfrastructureDataRepository =
        LocalFetchInfrastructureDataRepositoryImpl(appDatabase)

    /**
     * The remote repository needs no user info; it uses only the util API and SafeApiCall.
     */
    @Singleton
    @Provides
    fun provideFetchRemoteInfrastructureDataRepository(
        utilApis: UtilApis,
        safeApiCall: SafeApiCall,
    ): IFetchRemoteInfrastructureDataRepository =
        FetchRemoteInfrastructureDataRepositoryImpl(utilApis, safeApiCall)

    @Singleton
    @Provides
    fun provideLocalInfrastructureDataInsertionRepository(appDatabase: AppDatabase): ILocalInfrastructureDataInsertionRepository =
        LocalInsertInfrastructureDataRepositoryImpl(appDatabase)

    /**
     * Scoped as a singleton, so the DAO is taken from the database once and then reused.
     */
    @Singleton
    @Provides
    fun provideNegativeStatusesDao(appDatabase: AppDatabase): NegativeStatusesDao =
        appDatabase.negativeStatusesDao()
}
