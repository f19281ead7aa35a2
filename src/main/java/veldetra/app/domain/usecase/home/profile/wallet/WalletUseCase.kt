/*
 * Wraps three wallet repository calls (transactions, withdrawal, credit) as cold flows that emit
 * Loading, then the repository's own Resource, converting only network exceptions into
 * Resource.Error. Each repository call runs anew for every collection.
 */
package veldetra.app.domain.usecase.home.profile.wallet

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel
import veldetra.app.domain.repository.profile.IProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletUseCase @Inject constructor(
    private val walletRepository: IProfileRepository
) {

    fun fetchTransactions(
        fromDate: Long,
        toDate: Long,
    ): Flow<Resource<TransactionList>> = flow {
        // Loading goes out before the call so collectors can show progress; exceptions other than
        // NetworkException are not caught and reach the collector.
        emit(Resource.Loading)
        try {
            val response = walletRepository.fetchTransactions(fromDate, toDate)

            // The repository already returns a Resource, so success or error is passed through
            // unchanged.
            emit(response)
        } catch (ex: VeldetraException.NetworkException) {
            emit(Resource.Error(ex))
        }
    }

    fun withdraw(amount: String): Flow<Resource<WithdrawModel>> {
        return flow {
            emit(Resource.Loading)
            try {
                // The amount string is forwarded as given, without parsing or validation here.
                val response = walletRepository.withdraw(amount)
                emit(response)
            } catch (ex: VeldetraException.NetworkException) {
                emit(Resource.Error(ex))
            }
        }
    }

    fun fetchCredit(): Flow<Resource<FetchCreditModel>> {
        return flow {
            emit(Resource.Loading)
            try {
                val response = walletRepository.fetchCredit()
                emit(response)
            } catch (ex: VeldetraException.NetworkException) {
                emit(Resource.Error(ex))
            }
        }
    }
}
