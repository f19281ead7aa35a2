/*
 * Draws the wallet page from WalletVm's view state, showing either a date-range calendar or the
 * main layout with the balance, the withdraw controls, the date selector and the transaction
 * history. User actions never change state here directly; each is sent to the view model as an
 * event through setEvent, and a date range is first stored with setIntervalTime before its event
 * is sent. One-off effects come back through walletVm.effect and become navigation callbacks or
 * snackbars. The init event is sent once when the screen enters composition, and leaving with the
 * system back button takes two presses within two seconds.
 */
package veldetra.app.presentation.screens.main.profile.wallet.composable

import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.profile.util.ProfileScreensHeader
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.CalendarEvents.OnCalendarBackBtn
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.CalendarEvents.OnCalendarSubmitClick
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnBackBtnClick
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnCancelWithdrawIconClick
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnDateSectionClick
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnInitScreen
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnSpecificDayClick
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnSubmitWithdrawBtnClick
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnWithdrawAmountChange
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract.Event.OnWithdrawBtnClick
import veldetra.app.presentation.screens.main.profile.wallet.viewModel.WalletVm
import veldetra.app.presentation.screens.main.reports.composable.DatesSection
import veldetra.app.presentation.screens.main.reports.composable.calender.CalenderScreen
import veldetra.app.presentation.util.string.formatWithThousandSeparator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Navigation leaves through onNavigate and messages through snackBarUtil, so the caller decides
 * what each Navigation effect does.
 */
@Composable
fun WalletScreen(walletVm: WalletVm,
                 snackBarUtil: SnackBarUtil,
                 onNavigate: (Effect.Navigation) -> Unit) {
    // One state value is read per composition, and every branch below reads from it, so the
    // calendar flag, the withdraw mode and the list stay consistent within a single frame.
    val viewState = walletVm.viewState.value
    Surface(modifier = Modifier.fillMaxSize()) {
        // The calendar takes the place of the whole wallet layout, so the header and the list are
        // not composed while it is open; the effects and the back handler further down sit outside
        // this if/else and stay active in both branches.
        if (viewState.showCalendar) {
            // On submit the chosen pair is stored before OnCalendarSubmitClick is sent, so the
            // view model already has the new interval when it handles that event; reversing the
            // two calls would let it act on the old range.
            CalenderScreen(walletVm.intervalTime.value,
                onBackBtnClick = {
                    walletVm.setEvent(OnCalendarBackBtn)
                },
                onSubmitBtnClick = { it ->
                    walletVm.setIntervalTime(it.first, it.second)
                    walletVm.setEvent(OnCalendarSubmitClick)
                },
            )
        } else {
            Column(Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                ProfileScreensHeader(title = stringResource(R.string.wallet),
                    onBackBtnClick = {
                        walletVm.setEvent(OnBackBtnClick)
                    })
                Column(Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The balance row puts the label at the start and the amount at the end, over
                    // a rounded 4 dp background.
                    Row(
                        Modifier.fillMaxWidth()
                            .background(color = MyColors.snackBarPositiveBackGroundColor,
                                shape = RoundedCornerShape(4.dp)).padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top) {
                        VeldetraText(text = stringResource(R.string.walletBalance),
                            style = mediumTextStyle.copy(color = MyColors.walletTextColor))
                        // The balance amount is left out until amountInfo is non-null. Only
                        // the label shows before that.
                        viewState.amountInfo?.let { fetchCreditModel ->
                            VeldetraText(text = fetchCreditModel.amount.formatWithThousandSeparator() + " " + stringResource(R.string.Rial),
                                style = mediumTextStyle.copy(color = MyColors.walletTextColor))
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    // Align(End) pushes this row to the right edge of the column, so the button
                    // keeps its place whether or not the text field is shown.
                    Row(Modifier.align(Alignment.End).wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically) {
                        // Withdrawing is a two-step flow. With inputWithdrawAmount false, only the
                        // button shows and sends OnWithdrawBtnClick. Once the view model sets the
                        // flag to true, this field appears and the same button sends
                        // OnSubmitWithdrawBtnClick instead.
                        if (viewState.inputWithdrawAmount) {
                            // Weight(1f) gives the field all the width left over by the fixed 100
                            // dp button. The decimal keyboard and the left-to-right text direction
                            // keep digits typed and shown in numeric order whatever the layout
                            // direction is.
                            VeldetraTextField(modifier = Modifier.weight(1f).padding(end = 8.dp),
                                textState = viewState.withdrawAmount,
                                onValueChange = { withdrawAmount ->
                                    walletVm.setEvent(OnWithdrawAmountChange(withdrawAmount))
                                },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                                singleLine = true,
                                placeholder = {
                                    VeldetraText(text = stringResource(R.string.withdraw))
                                },
                                trailingIcon = {
                                    VeldetraIcon(modifier = Modifier.clickable {
                                        // The close icon only sends an event; hiding the field and
                                        // clearing the amount depend on how the view model handles
                                        // OnCancelWithdrawIconClick.
                                        walletVm.setEvent(OnCancelWithdrawIconClick)
                                    },
                                        imageVector = Icons.Filled.Close,
                                        tint = Color.Black)
                                },
                                textDirection = TextDirection.Ltr)
                        }
                        // The label and the click both follow inputWithdrawAmount from the same
                        // state value, so the button reading "submit" always sends the submit
                        // event. Loading shows progress while showProgressbar is true.
                        VeldetraButton(modifier = Modifier.width(100.dp).height(50.dp),
                            buttonContainerColor = Color.Black,
                            onClick = {
                                if (viewState.inputWithdrawAmount) walletVm.setEvent(OnSubmitWithdrawBtnClick)
                                else walletVm.setEvent(OnWithdrawBtnClick)
                            },
                            text = stringResource(if (viewState.inputWithdrawAmount) R.string.submit else R.string.withdraw),
                            textColor = Color.White,
                            loading = viewState.showProgressbar)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider(
                        thickness = 1.dp,
                        color = MyColors.consignmentItemDividerColor
                    )
                    VeldetraText(modifier = Modifier.padding(vertical = 16.dp),
                        text = stringResource(id = R.string.withdrawHistory),
                        style = boldTextStyle.copy(color = MyColors.consignmentDetailHeaderTextColor))
                    // A box click stores the picked pair as the interval and then sends
                    // OnSpecificDayClick, in the same order as the calendar submit above; a click
                    // on the section itself only sends OnDateSectionClick.
                    DatesSection(walletVm.intervalTime.value,
                        onBoxClick = {
                            walletVm.setIntervalTime(it.first, it.second)
                            walletVm.setEvent(OnSpecificDayClick)
                        }, onDateSectionClick = {
                            walletVm.setEvent(OnDateSectionClick)
                        })
                    Spacer(modifier = Modifier.height(32.dp))
                    // The list is redrawn from transactions on each state change, including
                    // after an interval change.
                    TransactionList(transactionsModel = viewState.transactions)
                }

            }
        }

        // The constant key starts this collector once and keeps it across recompositions, so
        // effects are not collected twice; the collect call suspends until the effect leaves
        // composition, which cancels it.
        LaunchedEffect(key1 = "viewModel_SideEffect") {
            walletVm.effect.onEach {
                // Each emitted effect is routed by type: Navigation goes to the caller, and
                // ShowSnackBar passes its message, type, action text and action through unchanged.
                when (it) {
                    is Effect.Navigation -> onNavigate(it)
                    is Effect.ShowSnackBar -> snackBarUtil.showVeldetraSnackBar(
                        message = it.message,
                        snackBarType = it.type,
                        actionLabel = it.actionText,
                        onActionClick = it.action
                    )
                }
            }.collect()
        }
        // The Unit key makes OnInitScreen fire once each time this screen enters composition, not
        // on every recomposition.
        LaunchedEffect(key1 = Unit) {
            walletVm.setEvent(OnInitScreen)
        }
        // Starting at zero, the first back press always shows the toast.
        val lastBackBtnPressedTimeStamp = remember { mutableStateOf(0L) }
        val context = LocalContext.current
        // The exit message is looked up once with the current context and reused for every toast.
        val exitOfScreenToastMessage = remember {
            context.getString(R.string.ExitOfScreenToastMessage)
        }
        // Example with the stamp at 0: a press at 10000 ms gives a gap of 10000, which is not
        // below 2000, so the stamp becomes 10000 and the toast shows; a second press at 11500
        // gives a gap of 1500, which is below 2000, so OnBackBtnClick is sent and the header's
        // back path is taken.
        BackHandler {
            if (System.currentTimeMillis() - lastBackBtnPressedTimeStamp.value < 2000) {
                Log.d("testBack", System.currentTimeMillis().toString())
                Log.d("testBack", lastBackBtnPressedTimeStamp.value.toString())
                walletVm.setEvent(OnBackBtnClick)
            } else {
                // Each press that only shows the toast opens a new two-second window, so a slow
                // second press shows the toast again instead of leaving.
                lastBackBtnPressedTimeStamp.value = System.currentTimeMillis()
                Toast.makeText(context, exitOfScreenToastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
