/*
 * Builds UserNameLoginVm objects from eight dependency providers. The constructor, or the static
 * create method, only stores the providers. Each get call then asks every provider for a value and
 * hands the results to newInstance, which calls the view model constructor. newInstance can also
 * be called directly with dependencies that are already built, skipping the providers. No field
 * changes after construction, so one factory can serve any number of get calls.
 */
package veldetra.app.presentation.screens.login.username_password;

import veldetra.app.domain.usecase.FetchUserMainInfoUseCase;
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase;
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase;
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase;
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNameLoginVm_Factory implements Factory<UserNameLoginVm> {
    /**
     * There is one provider per constructor argument of UserNameLoginVm. None is called until get,
     * so each dependency is resolved again for every view model built rather than once when the
     * factory is made.
     */
    private final Provider<VerifyUserNameAndPasswordUseCase> verifyUserNameAndPasswordUseCaseProvider;

    private final Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider;

    private final Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider;

    private final Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider;

    private final Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider;

    private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

    private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

    private final Provider<FetchStringResource> fetchStringResourceProvider;

    /**
     * Keeps the providers exactly as passed, without calling or checking them. A null provider
     * therefore fails with a NullPointerException only when get runs, not here.
     */
    public UserNameLoginVm_Factory(Provider<VerifyUserNameAndPasswordUseCase> verifyUserNameAndPasswordUseCaseProvider,
                                   Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
                                   Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
                                   Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
                                   Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
                                   Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
                                   Provider<ErrorMessageMapper> errorMessageMapperProvider,
                                   Provider<FetchStringResource> fetchStringResourceProvider) {
        this.verifyUserNameAndPasswordUseCaseProvider = verifyUserNameAndPasswordUseCaseProvider;
        this.updateUserMainInfoUseCaseProvider = updateUserMainInfoUseCaseProvider;
        this.fetchInfrastructureRemoteDataUseCaseProvider = fetchInfrastructureRemoteDataUseCaseProvider;
        this.insertInfrastructureLocalDataUseCaseProvider = insertInfrastructureLocalDataUseCaseProvider;
        this.fetchUserMainInfoUseCaseProvider = fetchUserMainInfoUseCaseProvider;
        this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
        this.fetchStringResourceProvider = fetchStringResourceProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are resolved from
     * verifyUserNameAndPasswordUseCaseProvider through fetchStringResourceProvider. Every call
     * returns a new UserNameLoginVm. Whether the dependencies are shared between calls depends
     * only on what each provider returns.
     */
    @Override
    public UserNameLoginVm get() {
        return newInstance(verifyUserNameAndPasswordUseCaseProvider.get(), updateUserMainInfoUseCaseProvider.get(), fetchInfrastructureRemoteDataUseCaseProvider.get(), insertInfrastructureLocalDataUseCaseProvider.get(), fetchUserMainInfoUseCaseProvider.get(), updateFcmTokenUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
    }

    /**
     * Static counterpart of the constructor. It takes the same eight providers in the same order
     * and returns a new factory on each call.
     */
    public static UserNameLoginVm_Factory create(
            Provider<VerifyUserNameAndPasswordUseCase> verifyUserNameAndPasswordUseCaseProvider,
            Provider<UpdateUserMainInfoUseCase> updateUserMainInfoUseCaseProvider,
            Provider<FetchInfrastructureRemoteDataUseCase> fetchInfrastructureRemoteDataUseCaseProvider,
            Provider<InsertInfrastructureLocalDataUseCase> insertInfrastructureLocalDataUseCaseProvider,
            Provider<FetchUserMainInfoUseCase> fetchUserMainInfoUseCaseProvider,
            Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
            Provider<ErrorMessageMapper> errorMessageMapperProvider,
            Provider<FetchStringResource> fetchStringResourceProvider) {
        return new UserNameLoginVm_Factory(verifyUserNameAndPasswordUseCaseProvider, updateUserMainInfoUseCaseProvider, fetchInfrastructureRemoteDataUseCaseProvider, insertInfrastructureLocalDataUseCaseProvider, fetchUserMainInfoUseCaseProvider, updateFcmTokenUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
    }

    /**
     * Takes resolved dependencies instead of providers, so get and any caller that already holds
     * the objects go through the same construction step. The arguments are forwarded by position,
     * vunapuc first and resource last, so their order must stay aligned with the UserNameLoginVm
     * constructor.
     */
    public static UserNameLoginVm newInstance(VerifyUserNameAndPasswordUseCase vunapuc,
                                              UpdateUserMainInfoUseCase uumiuc,
                                              FetchInfrastructureRemoteDataUseCase firduc,
                                              InsertInfrastructureLocalDataUseCase iilduc,
                                              FetchUserMainInfoUseCase fumiuc, UpdateFcmTokenUseCase uftuc,
                                              ErrorMessageMapper mapper, FetchStringResource resource) {
        return new UserNameLoginVm(vunapuc, uumiuc, firduc, iilduc, fumiuc, uftuc, mapper, resource);
    }
}
