/*
 * Exposes the NegativeStatusesDao to Dagger by asking InfrastructureDataRepositoryModule to obtain
 * it from an AppDatabase supplied by the provider.
 */
package veldetra.app.driver.di.data.repositoryImpl.util.infrastructureData;

import veldetra.app.data.local.room.dao.NegativeStatusesDao;
import veldetra.app.data.local.room.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory implements Factory<NegativeStatusesDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NegativeStatusesDao get() {
    // The DAO is requested from the module on every call. Whether the same object comes back
    // depends on the module and on AppDatabase, not on this factory.
    return provideNegativeStatusesDao(appDatabaseProvider.get());
  }

  public static InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new InfrastructureDataRepositoryModule_ProvideNegativeStatusesDaoFactory(appDatabaseProvider);
  }

  public static NegativeStatusesDao provideNegativeStatusesDao(AppDatabase appDatabase) {
    // A null DAO from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(InfrastructureDataRepositoryModule.INSTANCE.provideNegativeStatusesDao(appDatabase));
  }
}
