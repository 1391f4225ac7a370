package com.quliang.pay.bean

/** Posted on EventBus when WeChat reports a payment: WeChat's errCode (0 paid, -2 cancelled). */
class PayResultEvent(val errCode: Int)
