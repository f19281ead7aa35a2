/*
 * Builds ConsignmentDetailVm objects from nine providers. The first supplies an Android Context;
 * the rest supply the consignment use cases, the error message mapper and the string resource
 * helper. The constructor or create only stores the providers, and each get resolves all nine and
 * passes them to newInstance, which invokes the view model constructor. No field changes after
 * construction, so one factory can build any number of view models.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail;

import android.content.Context;

import veldetra.app.domain.usecase.home.consignments.GetNegativeStatusesUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchStatusListUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.RefreshCnUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.ResendPodUseCase;
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.UpdateStatusUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsignmentDetailVm_Factory implements Factory<ConsignmentDetailVm> {
    /**
     * Supplies the Context passed as the view model's first constructor argument. Which Context
     * arrives is decided by whatever binding backs this provider, not by this class.
     */
    private final Provider<Context> applicationContextProvider;

    private final Provider<FetchCnUseCase> fetchCnUseCaseProvider;

    private final Provider<RefreshCnUseCase> refreshCnUseCaseProvider;

    private final Provider<ResendPodUseCase> resendPodUseCaseProvider;

    private final Provider<UpdateStatusUseCase> updateStatusUseCaseProvider;

    private final Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider;

    private final Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider;

    private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

    private final Provider<FetchStringResource> fetchStringResourceProvider;

    /**
     * Stores the providers as given, without calling or checking them. A null provider or an
     * unresolvable dependency therefore shows up only when get is called.
     */
    public ConsignmentDetailVm_Factory(Provider<Context> applicationContextProvider,
                                       Provider<FetchCnUseCase> fetchCnUseCaseProvider,
                                       Provider<RefreshCnUseCase> refreshCnUseCaseProvider,
                                       Provider<ResendPodUseCase> resendPodUseCaseProvider,
                                       Provider<UpdateStatusUseCase> updateStatusUseCaseProvider,
                                       Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
                                       Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
                                       Provider<ErrorMessageMapper> errorMessageMapperProvider,
                                       Provider<FetchStringResource> fetchStringResourceProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.fetchCnUseCaseProvider = fetchCnUseCaseProvider;
        this.refreshCnUseCaseProvider = refreshCnUseCaseProvider;
        this.resendPodUseCaseProvider = resendPodUseCaseProvider;
        this.updateStatusUseCaseProvider = updateStatusUseCaseProvider;
        this.fetchStatusListUseCaseProvider = fetchStatusListUseCaseProvider;
        this.getNegativeStatusesUseCaseProvider = getNegativeStatusesUseCaseProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
        this.fetchStringResourceProvider = fetchStringResourceProvider;
    }

    /**
     * Resolves the providers in declared order, Context first and fetchStringResourceProvider
     * last, on every call, and returns a new ConsignmentDetailVm. Reuse of the dependencies across
     * calls depends on each provider.
     */
    @Override
    public ConsignmentDetailVm get() {
        return newInstance(applicationContextProvider.get(), fetchCnUseCaseProvider.get(), refreshCnUseCaseProvider.get(), resendPodUseCaseProvider.get(), updateStatusUseCaseProvider.get(), fetchStatusListUseCaseProvider.get(), getNegativeStatusesUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
    }

    /**
     * Static counterpart of the constructor. It takes the nine providers in the same order and
     * returns a new factory each time.
     */
    public static ConsignmentDetailVm_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<FetchCnUseCase> fetchCnUseCaseProvider,
            Provider<RefreshCnUseCase> refreshCnUseCaseProvider,
            Provider<ResendPodUseCase> resendPodUseCaseProvider,
            Provider<UpdateStatusUseCase> updateStatusUseCaseProvider,
            Provider<FetchStatusListUseCase> fetchStatusListUseCaseProvider,
            Provider<GetNegativeStatusesUseCase> getNegativeStatusesUseCaseProvider,
            Provider<ErrorMessageMapper> errorMessageMapperProvider,
            Provider<FetchStringResource> fetchStringResourceProvider) {
        return new ConsignmentDetailVm_Factory(applicationContextProvider, fetchCnUseCaseProvider, refreshCnUseCaseProvider, resendPodUseCaseProvider, updateStatusUseCaseProvider, fetchStatusListUseCaseProvider, getNegativeStatusesUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
    }

    /**
     * Shared construction step for get and for callers that already hold resolved dependencies.
     * applicationContext, fcuc, rcuc, rpuc, usuc, fsluc, gnsuc, mapper and resource are forwarded
     * by position, so their order must match the ConsignmentDetailVm constructor.
     */
    public static ConsignmentDetailVm newInstance(Context applicationContext,
                                                  FetchCnUseCase fcuc, RefreshCnUseCase rcuc,
                                                  ResendPodUseCase rpuc,
                                                  UpdateStatusUseCase usuc,
                                                  FetchStatusListUseCase fsluc,
                                                  GetNegativeStatusesUseCase gnsuc,
                                                  ErrorMessageMapper mapper,
                                                  FetchStringResource resource) {
        return new ConsignmentDetailVm(applicationContext, fcuc, rcuc, rpuc, usuc, fsluc, gnsuc,
                mapper, resource);
    }
}
