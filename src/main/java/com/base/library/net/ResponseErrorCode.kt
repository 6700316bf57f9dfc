/*
 * Maps numeric server response codes to user-facing messages and decides which code counts as
 * success. A single instance is created on first use through a double-checked lock in the
 * companion and is handed out by getInstance(). filterCode tests a code, getErrorContent turns a
 * code into text, and onShowTip shows that text as a toast through Utils.
 */
package com.base.library.net

import com.base.library.util.Utils

class ResponseErrorCode {

    companion object {

        /**
         * 请求成功
         */
        const val SUCCESS = 100000

        /**
         * Has no case in getErrorContent, so it yields the fallback message.
         */
        const val OUT_OF_LIMIT = 1025

        /**
         * Also absent from getErrorContent, so it falls back to the message argument as well.
         */
        const val ILLEGAL_INFO = 201


        //线程安全的双重校验单例
        @Volatile
        private var instance: ResponseErrorCode? = null
            /**
             * Renaming the getter keeps its JVM name from clashing with the getInstance() function
             * below.
             */
            @JvmName("getOrCreateInstance") get() {
                // The first check skips locking once the object exists. The second check, inside
                // the lock, stops two threads that both passed the first check from each creating
                // an object. @Volatile makes the assigned reference visible to other threads.
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = buildObject()
                        }
                    }
                }
                return field
            }

        @JvmStatic
        fun getInstance(): ResponseErrorCode {
            // The getter assigns field before returning it, so the !! cannot fail here.
            return instance!!
        }

        private fun buildObject(): ResponseErrorCode {
            return ResponseErrorCode()
        }
    }


    fun onShowTip(code: Int) {
        // Passes only the code, so any code without a case shows the default text "请求错误".
        Utils.toast(getErrorContent(code))
    }

    /**
     * For example, filterCode(100000) returns true, while filterCode(1025) and every other code
     * return false.
     */
    fun filterCode(code: Int): Boolean {
        return when (code) {
          // Only SUCCESS counts as success.
          SUCCESS-> {
                true
            }
            else->{
                false
            }
        }
    }

    /**
     * A listed code replaces the caller's message, and an unlisted code returns it unchanged. For
     * example, getErrorContent(100002, "x") gives "您的输入有误", while getErrorContent(1025, "x") gives
     * "x".
     */
    fun getErrorContent(code: Int, message: String = "请求错误"): String {
        var content1 = message
        // A code can match at most one branch, and the when has no else, so content1 keeps the
        // message argument for SUCCESS and for every code not listed below.
        when (code) {

            //------通用错误码----

            //-------------------------授权相关错误码定义---//
            /** 您的输入有误  */
            100002 -> {
                content1 = "您的输入有误"
            }
            /** 未知错误  */
            100003 -> {
                content1 = "未知错误"
            }
            /** 该用所请求的对象没有相关权限  */
            100004 -> {
                content1 = "没有访问权限"
            }
            /** 非法的续期令牌  */
            100005 -> {
                content1 = "非法的续期令牌"
            }
            /** 不能识别的动作  */
            100006 -> {
                content1 = "未定义的操作"
            }

            /** 错误的作用域或访问范围  */
            100007 -> {
                content1 = "错误的访问权限"
            }


            /** 当前App版本过低  */
            100008 -> {
                // This is the only message that asks the user to download a new version of the
                // app.
                content1 = "为了您的良好体验，请下载新版本APP！"
            }

            //-------------------------短信----------------------------//
            /** 短信验证错误  */
            140000 -> {
                content1 = "短信验证错误"
            }

            /** 注册失败  */
            140001 -> {
                content1 = "注册失败"
            }
            /** 短信已经失效  */
            140002 -> {
                content1 = "短信已经失效"
            }

            //-----------------------------推送------------------------//
            /** 未找到推送设备  */
            140003 -> {
                content1 = "未找到推送设备"
            }
            /** 未找到用户  */
            140004 -> {
                content1 = "未找到用户"
            }

            //-----------------------关注------------------------------//
            /** 重复关注  */
            150000 -> {
                content1 = "重复关注"
            }
            /** 重复取消关注  */
            150001 -> {
                content1 = "重复取消关注"
            }

            //------------------------消息----------------------------//
            160001 -> {
                content1 = "必须全量同步"
            }
            // The 16xxxx codes from 160001 to 160010 all map to message-related texts.
            160002 -> {
                content1 = "您没有操作权限"
            }
            160003 -> {
                content1 = "当前消息不支持此操作"
            }
            160004 -> {
                content1 = "服务器没有找到当前消息"
            }
            160005 -> {
                content1 = "消息字段缺失"
            }
            160006 -> {
                content1 = "消息发送失败"
            }
            160007 -> {
                content1 = "消息发送重复"
            }
            160008 -> {
                content1 = "您没有群组的操作权限"
            }
            160009 -> {
                content1 = "当前群组已满员"
            }
            160010 -> {
                content1 = "错误的操作参数"
            }
        }
        // The result is never empty as long as the caller's message is not empty.
        return content1
    }


}
