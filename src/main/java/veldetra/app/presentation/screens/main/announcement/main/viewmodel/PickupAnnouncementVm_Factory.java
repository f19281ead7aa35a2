/*
 * Builds PickupAnnouncementVm objects from three providers. The constructor or create stores the
 * providers, and each get resolves all three and passes them to newInstance, which calls the view
 * model constructor.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel;

import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase;
import veldetra.app.presentation.util.exception.ErrorMessageMapper;
import veldetra.app.presentation.util.string.FetchStringResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupAnnouncementVm_Factory implements Factory<PickupAnnouncementVm> {
    /**
     * Providers are held unresolved. Each one is asked for a value only inside get, once per view
     * model built.
     */
    private final Provider<FetchPickupAnnouncementsUseCase> fetchPickupAnnouncementsUseCaseProvider;

    private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

    private final Provider<FetchStringResource> fetchStringResourceProvider;

    public PickupAnnouncementVm_Factory(
            Provider<FetchPickupAnnouncementsUseCase> fetchPickupAnnouncementsUseCaseProvider,
            Provider<ErrorMessageMapper> errorMessageMapperProvider,
            Provider<FetchStringResource> fetchStringResourceProvider) {
        this.fetchPickupAnnouncementsUseCaseProvider = fetchPickupAnnouncementsUseCaseProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
        this.fetchStringResourceProvider = fetchStringResourceProvider;
    }

    /**
     * The arguments are evaluated left to right, so the announcements use case provider is
     * resolved first and the string resource provider last. Each call returns a new
     * PickupAnnouncementVm.
     */
    @Override
    public PickupAnnouncementVm get() {
        return newInstance(fetchPickupAnnouncementsUseCaseProvider.get(), errorMessageMapperProvider.get(), fetchStringResourceProvider.get());
    }

    public static PickupAnnouncementVm_Factory create(
            Provider<FetchPickupAnnouncementsUseCase> fetchPickupAnnouncementsUseCaseProvider,
            Provider<ErrorMessageMapper> errorMessageMapperProvider,
            Provider<FetchStringResource> fetchStringResourceProvider) {
        return new PickupAnnouncementVm_Factory(fetchPickupAnnouncementsUseCaseProvider, errorMessageMapperProvider, fetchStringResourceProvider);
    }

    /**
     * Serves get and any caller holding ready dependencies. fpauc, mapper and resource are
     * forwarded by position, so their order must match the PickupAnnouncementVm constructor.
     */
    public static PickupAnnouncementVm newInstance(
            FetchPickupAnnouncementsUseCase fpauc, ErrorMessageMapper mapper,
            FetchStringResource resource) {
        return new PickupAnnouncementVm(fpauc, mapper, resource);
    }
}
