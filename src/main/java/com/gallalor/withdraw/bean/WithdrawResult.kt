package com.gallalor.withdraw.bean

/** The outcome of WithdrawUtils.checkWithdraw: 0 passed, negative codes as WithdrawUtils tells. */
class WithdrawResult(val code: Int)
