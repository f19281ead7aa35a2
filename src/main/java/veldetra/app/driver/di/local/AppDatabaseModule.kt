/*
 * Opens the app's Room database using the file name given to databaseBuilder. Changing that name
 * makes Room open a different, empty database file. Using the application context keeps the
 * database from holding on to any shorter-lived context.
 */
package veldetra.app.driver.di.local

import android.content.Context

import androidx.room.Room

import veldetra.app.data.local.room.database.AppDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppDatabaseModule {

    /**
     * Built once; every repository shares this database.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "veldetra_database").build()
}
