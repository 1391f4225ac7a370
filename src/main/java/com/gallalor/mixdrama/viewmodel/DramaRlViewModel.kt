/*
 * Turns a DramaItem into player parameters, with the listener as presenter, and asks
 * PlayerConfigurator for a player host.
 */
package com.gallalor.mixdrama.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaDetailParams
import unnamed.DramaItem
import unnamed.DramaListener
import unnamed.DramaPagerHost
import unnamed.PlayerConfigurator

class DramaRlViewModel : BaseViewModel() {

    fun createDramaPlayer(drama:DramaItem, listener: DramaListener): DramaPagerHost? {
       val dramaDetailParams = DramaDetailParams()
       // Position 3 gives index 2; a null position gives 0.
       dramaDetailParams.index = drama.position?.minus(1) ?:0
       dramaDetailParams.id = drama.cover?:""
        dramaDetailParams.presenter = listener
       return PlayerConfigurator.createPlayerFactory(dramaDetailParams)
    }


}
