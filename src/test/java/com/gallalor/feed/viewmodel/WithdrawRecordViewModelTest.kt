/*
 * Loads WithdrawRecordViewModel's records and totals on reset, and checks that loadMore, given an
 * empty second page, sets noMoreData while the list keeps its single record.
 */
package com.gallalor.feed.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest

class WithdrawRecordViewModelTest : AppTest() {

    @Test
    fun recordsAndTotalsLoadThenAnEmptyPageEndsPaging() {
        val vm = WithdrawRecordViewModel()
        vm.reset()
        waitFor { vm.recordList.value!!.isNotEmpty() }
        assertEquals(-1, vm.recordList.value!!.single().money)
        assertEquals(listOf("1200", "12.50", "1.00"), listOf(vm.goldValue.value, vm.moneyValue.value, vm.cumulativeMoney.value))
        // The income statement link is built from the backend's base URL.
        assertEquals(server.baseUrl + "page/income_statement", vm.incomeStatementUrl)

        vm.loadMore()
        waitFor { vm.noMoreData.value == true }
        assertEquals(listOf("1", "2"), server.requests.map { it.params["page"] })
        assertEquals(1, vm.recordList.value!!.size)
    }
}
