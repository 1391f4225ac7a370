package com.gallalor.feed.bean

class DramaBean (
    var drama_id: String? = "",                  //短剧id
    var drama_name: String? = "",                //短剧名字
    var meiti: Int = 0,                         //是否解锁
    var totalOfEpisodes: Int = 0,               //总共多少集
    var introduce: String? = null,              //简介
    var coverImgUrl: String? = null,            //剧照封面
    var originalVideoUrl: String? = null,       //观看列表第一个视频链接
    var compilationsId: String? = null,         //广告任务处理id
    var type: Int = 0,                          //短剧分类
    var zhuiju: Int = 0,                        //是否追剧
    var which_episode: Int = 0,                 //第几集 历史使用
    var classify_name: String? = "",             //分类名字
    var classifyId: Int = 0,                    //分类id
    var rebo_hot: Long = 0,                     //热播数量
    var zhuiju_hot: Long = 0,                   //追剧人数
    var create_time: String? = "",               //创建时间

    var local_list_position: Int = 0,           //本地列表所处位置
    var index: Int = 1,                         //解锁数据库使用
    var status: Int = 0,                        //本地标记
    var isFinished: Boolean = false,            //是否解锁完成
    var isSelected: Boolean? = null,            //是否选中
    var subTitle: String? = null,               //说明文本
) {
    // subTitle is not carried over to the copy
    fun copy(): DramaBean {
        // Arguments are positional in constructor order, so a field added before subTitle must be
        // inserted here at the same place. The result is a new instance, so setting its fields
        // leaves the source untouched.
        return DramaBean(
            drama_id, drama_name, meiti, totalOfEpisodes, introduce, coverImgUrl, originalVideoUrl,
            compilationsId, type, zhuiju, which_episode, classify_name, classifyId, rebo_hot, zhuiju_hot,
            create_time, local_list_position, index, status, isFinished, isSelected
        )
    }
}
