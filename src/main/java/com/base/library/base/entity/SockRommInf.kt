package com.base.library.base.entity

/*聊天室消息实体*/
data class SockRommInf(
    val _notice: String="",
    var a: Int = 0,
    var code: Int = 0,
    var auth: Int = 1,
    var type: Int = 0,
    var num: Int = 0,
    val interactive_id: Int = 0,
    val action: String = "",
    var from: From? = null,
    val is_all:Int=0,
    val member_list: MemberList? = null,
    val params: ParamsInfo? = null,
    val online_num: Int = 0,
    val room_id: Int = 0,
    val target: Int = 0,
    var user: User? = null,
    var voice_apply: ArrayList<UserEntity>?=null,
    /*修改房间信息与群聊*/
    var change_room_info: ChangeInfo?=null,
    var change_group_info:ChangeInfo?=null,
    var pattern2_info:Pattern2Info?=null,
    val result : MutableList<VoteOptions> = mutableListOf()
){
}
