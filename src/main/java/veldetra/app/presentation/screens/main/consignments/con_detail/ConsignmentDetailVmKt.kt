/*
 * Builds a fixed sample ConsignmentDetailContract.State for the consignment detail screen from
 * hard-coded sender, receiver, payment and item values, without reading any repository or network
 * data. The builder is private at top level, so only code in this same file can call it. The
 * JvmName annotation names the generated JVM facade class ConsignmentDetailVmKt; without it,
 * Kotlin would derive ConsignmentDetailVmKtKt from the file name.
 */
@file:JvmName("ConsignmentDetailVmKt")

package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Customer
import veldetra.app.domain.model.home.consignments.consignmentsList.ItemDetail

/**
 * Each call constructs a new State. Only consign is passed, so every other State field keeps the
 * default declared in ConsignmentDetailContract.
 */
private fun provideMockCons(): ConsignmentDetailContract.State {
    // The conDescription literal escapes its backslashes, so the text holds the two characters
    // backslash and r between items rather than carriage returns, and it begins and ends with
    // literal double quotes. In itemDetailsList, every entry after the second repeats the same
    // description, and all entries share the same three trailing values. Customer takes its first
    // three arguments by position and its phone fields by name.
    return ConsignmentDetailContract.State(
        consign = ConModel(
            sender = "تهران",
            senderAddress = "تهران",
            statusTime = "9466986498",
            conDescription = "\"3 قلم شامل \\r" +
                    "شیر بطری نیم چرب 946 میلی لیتری رامک (1)\\r" +
                    "پنیر سفید 400 گرمی پگاه (1)\\r" +
                    "ماست پرچرب 2 کیلویی کالبر (1)\"",
            sendAmount = "0",
            statusTimeTime = "21:58",
            receiverAddress = "46698648",
            hasNif = false,
            submiteDateTimeString = "1401/10/23 20:28",
            consignmentDate = "2023-01-13 20:28:50",
            paymentDelayDays = "5586",
            customerModel = Customer(
                "نشانی نمونه",
                "",
                "گیرنده نمونه",
                customerPhoneNumber = "09000000000",
                customerMobile = "09000000000"
            ),
            receiverPhoneNumber = "46079343",
            senderCustomerModel = Customer(
                "فروشگاه نمونه",
                "",
                "فروشگاه آزمایشی",
                customerPhoneNumber = "",
                customerMobile = "0000"
            ),
            headerStrings = "",
            agentCode = "PD",
            deliveryTax = "0.5",
            isFranchise = false,
            itemDetailsList = listOf(
                ItemDetail(
                    "شیر 964 میلی لیتری رامک",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "پنیر سفید 100 گرمی پگاه",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                ),
                ItemDetail(
                    "ماست پرچرب 2 کیلویی کالبر",
                    "233874443",
                    "201344",
                    "1"
                )
            ),
            isLocalConsignment = false,
            isPaid = false,
            chequeCount = 1
        ),
    )
}
