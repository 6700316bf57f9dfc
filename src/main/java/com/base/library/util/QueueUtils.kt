/*
 * Keeps a bounded first-in-first-out queue of Ints: every offer drops the head once size reaches
 * limit, so the oldest values are discarded. offer and poll lock the instance, while isEmpty and
 * size read without the lock.
 */
package com.base.library.util

import java.util.LinkedList

/**
 * 描述: 队列的Util类
 */
class QueueUtils constructor(
    val limit: Int =50) {

    private  var queue : LinkedList<Int>   ? = LinkedList<Int>()

    @Synchronized
    fun poll(): Int?{
        return queue?.poll()
    }

    @Synchronized
    fun offer(obj: Int){
        // With limit 50 and 50 items held, the head is dropped before adding, which leaves 50; the
        // nested synchronized poll reenters the lock already held.
        if(queue != null && queue?.size!! >= limit){
            poll()
        }
        queue?.offer(obj)
    }

    @Synchronized
    fun offer(vararg obj: Int){
        // Trimmed to limit like the single offer.
        offerSize(*obj)
    }

    @Synchronized
    fun offerSize(vararg obj: Int){
        for (i in obj.indices){
            if(queue != null && queue?.size!! >= limit){
                poll()
            }
            queue?.offer(obj[i])
        }
    }

    /**
     * 是否为空
     */
    fun isEmpty():Boolean{
        queue?.let {
            return it.size <=0
        }
        return true
    }

    /**
     * 获取队列的大小
     */
    fun size():Int{
        return queue?.size ?: 0
    }
}
