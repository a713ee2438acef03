package com.torlanix.data.model.installment

import java.io.Serializable

/** The shop's card installments: the terms, whether interest applies, and the banks. */
class InstallmentShopInstallmentList(
    val isHasInterest: Boolean,
    val installmentDef: String,
    val interestDisplayName: String,
    val bankList: List<String>
) : Serializable
