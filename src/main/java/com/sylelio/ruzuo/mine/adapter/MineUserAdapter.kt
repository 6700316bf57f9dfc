package com.sylelio.ruzuo.mine.adapter

import com.sylelio.ruzuo.home.adapter.CommonMemberAdapter

/**
 * 我的页面的用户列表：与通用成员列表相同。
 */
typealias MineUserAdapter = CommonMemberAdapter
