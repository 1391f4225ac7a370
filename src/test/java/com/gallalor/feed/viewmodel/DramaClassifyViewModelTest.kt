/*
 * Checks that DramaClassifyViewModel.refresh loads a category's first three dramas and that
 * loadMore, given an empty second page, sets the end-of-data flag while the list stays at those
 * three.
 */
package com.gallalor.feed.viewmodel

import com.gallalor.feed.bean.DramaBean
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest

class DramaClassifyViewModelTest : AppTest() {

    @Test
    fun aCategoryListsItsDramasAndAnEmptyPageEndsIt() {
        val vm = DramaClassifyViewModel()
        vm.refresh("2")
        waitFor { vm.getDramaList().value!!.isNotEmpty() }
        assertEquals(listOf("9003", "9004", "1004"), vm.getDramaList().value!!.map { (it as DramaBean).drama_id })

        vm.loadMore("2")
        waitFor { vm.getEndOfData().value == true }
        assertEquals(listOf("1", "2"), server.requests.map { it.params["page"] })
        assertEquals(3, vm.getDramaList().value!!.size)
    }
}
