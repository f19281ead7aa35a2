package veldetra.app.driver.di.local

import android.content.Context

import veldetra.app.data.local.dataStore.DataStoreHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreHelperModule {

    /**
     * One helper per process: DataStore refuses a second active instance on the same file.
     */
    @Singleton
    @Provides
    fun provideDataStoreHelperModule(context: Context): DataStoreHelper = DataStoreHelper(context)
}
