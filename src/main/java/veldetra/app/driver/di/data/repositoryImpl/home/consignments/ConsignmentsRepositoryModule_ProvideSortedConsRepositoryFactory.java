/*
 * Produces an ISortedConsRepository from the AppDatabase alone, with no network API or
 * SafeApiCall, by passing the database from its provider to the shared
 * ConsignmentsRepositoryModule instance.
 */
package veldetra.app.driver.di.data.repositoryImpl.home.consignments;

import veldetra.app.data.local.room.database.AppDatabase;
import veldetra.app.domain.repository.home.consignments.ISortedConsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory implements Factory<ISortedConsRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ISortedConsRepository get() {
    // The database is fetched from its provider on every call rather than once at construction, so
    // this factory holds no database reference of its own.
    return provideSortedConsRepository(appDatabaseProvider.get());
  }

  public static ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new ConsignmentsRepositoryModule_ProvideSortedConsRepositoryFactory(appDatabaseProvider);
  }

  public static ISortedConsRepository provideSortedConsRepository(AppDatabase appDatabase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConsignmentsRepositoryModule.INSTANCE.provideSortedConsRepository(appDatabase));
  }
}
