/*
 * Supplies IFetchLocalInfrastructureDataRepository to Dagger from a single AppDatabase dependency,
 * delegating construction to the InfrastructureDataRepositoryModule.INSTANCE singleton.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.domain.repository.util.infrasructureData.IFetchLocalInfrastructureDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory implements Factory<IFetchLocalInfrastructureDataRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IFetchLocalInfrastructureDataRepository get() {
    // The database is read from its provider on every get(), so repeated calls each request a
    // repository over whatever AppDatabase the provider returns.
    return provideFetchLocalInfrastructureDataRepository(appDatabaseProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new InfrastructureDataRepositoryModule_ProvideFetchLocalInfrastructureDataRepositoryFactory(appDatabaseProvider);
  }

  public static IFetchLocalInfrastructureDataRepository provideFetchLocalInfrastructureDataRepository(
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null repository therefore fails here, at injection time, rather than later at first use.
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideFetchLocalInfrastructureDataRepository(appDatabase));
  }
}
