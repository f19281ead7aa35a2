/*
 * Supplies ILocalInfrastructureDataInsertionRepository to Dagger, building it from an AppDatabase
 * through InfrastructureDataRepositoryModule.INSTANCE. Like the local fetch repository factory in
 * the same package, it depends only on the database provider.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.domain.repository.util.infrasructureData.ILocalInfrastructureDataInsertionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory implements Factory<ILocalInfrastructureDataInsertionRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ILocalInfrastructureDataInsertionRepository get() {
    // This class caches no instance. Each get() resolves the database and asks the module for the
    // repository again.
    return provideLocalInfrastructureDataInsertionRepository(appDatabaseProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new InfrastructureDataRepositoryModule_ProvideLocalInfrastructureDataInsertionRepositoryFactory(appDatabaseProvider);
  }

  public static ILocalInfrastructureDataInsertionRepository provideLocalInfrastructureDataInsertionRepository(
      AppDatabase appDatabase) {
    // A null return from the module is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideLocalInfrastructureDataInsertionRepository(appDatabase));
  }
}
