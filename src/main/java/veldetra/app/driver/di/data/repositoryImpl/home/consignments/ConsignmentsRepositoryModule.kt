/*
 * Binds the consignment-related repository interfaces to their implementations in Hilt's
 * application component. Every remote repository gets the same ConsignmentsApis and SafeApiCall.
 * Three of them also get FetchUserMainInfoUseCase, and the update-status repository additionally
 * gets FetchLocationUseCase. The sorted-consignments repository is the only one built on
 * AppDatabase instead of the API. Each provider is @Singleton, so one instance of each repository
 * lasts for the app's lifetime and is shared by everything that injects it.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments

import veldetra.app.data.local.repository_impl.SortedConsRepositoryImpl
import veldetra.app.data.local.room.database.AppDatabase
import veldetra.app.data.remote.api.home.consignments.ConsignmentsApis
import veldetra.app.data.remote.repository_impl.home.consignments.ConsignmentsRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchCnRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchPickupAnnouncementRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.FetchStatusListRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.GetQuoteRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.PickupRequestRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.ResendPodRepoImpl
import veldetra.app.data.remote.repository_impl.home.consignments.SearchConsigneeRepositoryImpl
import veldetra.app.data.remote.repository_impl.home.consignments.UpdateStatusRepositoryImpl
import veldetra.app.data.remote.repository_impl.util.network.SafeApiCall
import veldetra.app.domain.repository.home.announcement.IFetchPickupAnnouncementRepository
import veldetra.app.domain.repository.home.consignments.FetchCnRepository
import veldetra.app.domain.repository.home.consignments.FetchStatusListRepository
import veldetra.app.domain.repository.home.consignments.GetConsignmentsListRepository
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository
import veldetra.app.domain.repository.home.consignments.IResendPodRepository
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository
import veldetra.app.domain.repository.home.consignments.IpickupRequestRepository
import veldetra.app.domain.repository.home.consignments.UpdateStatusRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ConsignmentsRepositoryModule {

    /**
     * FetchUserMainInfoUseCase is unscoped in AuthModule, so this singleton keeps the instance
     * created when it was first built.
     */
    @Singleton
    @Provides
    fun provideConsignmentsRepositoryImpl(
        consignmentsApis: ConsignmentsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        safeApiCall: SafeApiCall,
    ): GetConsignmentsListRepository =
        ConsignmentsRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall)

    /**
     * The three dependencies are passed in the same order as for the list repository; that order
     * must match the FetchCnRepositoryImpl constructor.
     */
    @Singleton
    @Provides
    fun provideFetchCnRepositoryImpl(
        consignmentsApis: ConsignmentsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        safeApiCall: SafeApiCall,
    ): FetchCnRepository =
        FetchCnRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, safeApiCall)

    /**
     * The interface comes from the home.announcement package, while the implementation sits with
     * the consignment repositories.
     */
    @Singleton
    @Provides
    fun provideFetchPickupAnnouncementRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall,
    ): IFetchPickupAnnouncementRepository =
        FetchPickupAnnouncementRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * Gets only API access and call wrapping, with no user info.
     */
    @Singleton
    @Provides
    fun provideFetchStatusListRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall,
    ): FetchStatusListRepository =
        FetchStatusListRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * Uses the same two-dependency pattern as the status-list provider above.
     */
    @Singleton
    @Provides
    fun provideGetQuoteRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall,
    ): IGetQuoteRepository =
        GetQuoteRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * The interface name IpickupRequestRepository is used exactly as declared, including its
     * lower-case p.
     */
    @Singleton
    @Provides
    fun providePickupRequestRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall,
    ): IpickupRequestRepository =
        PickupRequestRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * Binds IResendPodRepository to the implementation class named ResendPodRepoImpl.
     */
    @Singleton
    @Provides
    fun provideResendPodRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall,
    ): IResendPodRepository =
        ResendPodRepoImpl(consignmentsApis, safeApiCall)

    /**
     * Consignee search uses only the shared API and SafeApiCall.
     */
    @Singleton
    @Provides
    fun provideSearchConsigneeRepository(
        consignmentsApis: ConsignmentsApis,
        safeApiCall: SafeApiCall,
    ): ISearchConsigneeRepository =
        SearchConsigneeRepositoryImpl(consignmentsApis, safeApiCall)

    /**
     * Purely local: it works through the singleton AppDatabase from AppDatabaseModule, and no
     * network dependency is passed.
     */
    @Singleton
    @Provides
    fun provideSortedConsRepository(
        appDatabase: AppDatabase,
    ): ISortedConsRepository =
        SortedConsRepositoryImpl(appDatabase)

    /**
     * With four dependencies this is the largest provider here, and the arguments follow the
     * UpdateStatusRepositoryImpl constructor order as written: API, user info, location, safe
     * call.
     */
    @Singleton
    @Provides
    fun provideUpdateStatusRepositoryImpl(
        consignmentsApis: ConsignmentsApis,
        fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
        fetchLocationUseCase: FetchLocationUseCase,
        safeApiCall: SafeApiCall,
    ): UpdateStatusRepository =
        UpdateStatusRepositoryImpl(consignmentsApis, fetchUserMainInfoUseCase, fetchLocationUseCase, safeApiCall)
}
