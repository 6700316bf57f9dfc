/*
 * Keeps a single TCP connection to SocketService.HOST and SocketService.PORT and turns what the
 * server sends into text lines for one ReadThreadListener. initSocket opens the socket and starts
 * a fresh ReadThread. That thread reads bytes, decodes them as UTF-8 across reads, and collects
 * the text until it ends with "\r\n". It then hands every piece to the listener. The listener must
 * be set before initSocket, because the read loop quits as soon as listener is null. Calling
 * closeSocket, release, or hitting an exception ends the loop, and only the exception path calls
 * dConnect.
 */
package com.base.library.service

import android.os.Process
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

/**
 * The private constructor means the only instance is INSTANCE, so socket, listener and reader
 * thread are shared process-wide.
 */
class SocketManager private constructor() {
    private var mSocket: Socket? = null
    private var listener: ReadThreadListener? = null
    private var thread: ReadThread? = null

    fun getthread(): ReadThread? {
        return thread
    }

    fun getSocket(): Socket? {
        return mSocket
    }

    fun setmListener(l: ReadThreadListener) {
        listener = l
    }

    /**
     * Always creates and starts a new reader. Any earlier thread is only dropped from this field,
     * not stopped.
     */
    fun setthread() {
        thread = ReadThread()
        if (thread != null) {
            thread!!.start()
        }
    }

    @Throws(IOException::class)
    fun closeSocket() {
        e("ReadThreadinitSocket", "closeSocket" + mSocket?.isClosed())

        // isClosed is checked so an already closed socket is not closed twice. Nulling the field
        // lets the next initSocket open a new connection.
        if (mSocket != null && !mSocket!!.isClosed()) {
            mSocket?.close()
        }
        mSocket = null
    }

    @Synchronized
    @Throws(IOException::class)
    fun initSocket() {
        // Does nothing while a socket exists, so repeated calls keep the current connection and
        // reader.
        if (mSocket == null) {
            e("ReadThreadinitSocket", "initSocket：" + SocketService.HOST + "-----" + SocketService.PORT)
            mSocket = Socket(SocketService.HOST, SocketService.PORT)
            // An old reader that is still looping gets isStart false, so it leaves its loop at the
            // next check instead of reading alongside the new one.
            if (thread != null && !thread!!.isStop) {
                thread?.isStart = false
            }
            thread = null
            setthread()
        }

    }

    //分段打印，避免单条日志超出长度限制
    fun e(tag: String, msg: Any?) {
        if (msg == null) return
        var s = msg.toString()
        val tt = tag.length
        // Chunk size shrinks with the tag. A 10-character tag gives 1991 characters, so a
        // 4000-character message logs as 1991, 1991 and then 18 characters, the last under the tag
        // plus ".....".
        val k = 2001 - tt
        while (s.length > k) {
            val logContent = s.substring(0, k)
            Log.e(tag, logContent)
            s = s.substring(k)
        }
        Log.e("$tag.....", s)
    }

    inner class ReadThread : Thread() {
        private var input: InputStream? = null
        var isStart = true
        /**
         * True until reading begins and again once it ends. run uses it to refuse a second pass
         * over the same thread object.
         */
        var isStop: Boolean = true


        override fun run() {
            super.run()
            if (!isStop) {
                return
            }
            try {
                input = mSocket?.getInputStream()

                val message = StringBuffer()

                val length2 = Integer.valueOf(-1)
                val b = ByteArray(1024 * 2)
                val decoder = Charsets.UTF_8.newDecoder()
                        .onMalformedInput(CodingErrorAction.REPLACE)
                        .onUnmappableCharacter(CodingErrorAction.REPLACE)
                // The 8 spare bytes let a partial UTF-8 sequence kept from the last read (at most
                // 3 bytes) fit next to a full 2048-byte read. Decoded chars never outnumber bytes,
                // so outBuf fits too.
                val inBuf = ByteBuffer.allocate(b.size + 8)
                val outBuf = CharBuffer.allocate(b.size + 8)
                isStop = false
                while (true) {
                    if (mSocket == null || mSocket!!.isClosed()
                            || mSocket!!.isInputShutdown() || !isStart
                            || listener == null) {
                        break
                    }
                    // Blocks until data arrives. A result of -1 (end of stream: the server
                    // closed the connection) ends reading.
                    val length = input?.read(b)
                    if (length == null || length == -1) break
                    val currentThread = Thread.currentThread()
                    e("ReadThread     Thread", "下行===" + currentThread.getName() + "===" + Process.myTid())
                    if (length != -1) {
                        e("ReadThread    length2", "下行===" + length)
                        inBuf.put(b, 0, length!!)
                        inBuf.flip()
                        outBuf.clear()
                        // endOfInput false leaves a split multi-byte character undecoded in inBuf,
                        // and compact moves it to the front to join the next read's bytes.
                        decoder.decode(inBuf, outBuf, false)
                        inBuf.compact()
                        outBuf.flip()
                        val msg = outBuf.toString()
                        e("ReadThread    message222222", msg)
                        message.append(msg)
                        e("ReadThread    message111111", message)
                        // Text is passed on only when the buffer ends exactly on "\r\n". A chunk
                        // ending mid-line waits for later reads.
                        if (message.toString().endsWith("\r\n")) {
                            val messageText = message.toString()
                            // The trailing "\r\n" yields a final empty piece, so "a\r\nb\r\n"
                            // delivers "a", "b" and then "".
                            for (runText in messageText.split("\r\n")) {
                                e("ReadThread    runText", runText)
                                listener?.runText(runText)
                            }
                            message.delete(0, message.length)
                        }
                    }

                }
                e("ReadThread    isStop", message)
                isStop = true
            } catch (e: Exception) {
                isStop = true
                e.printStackTrace()
                listener?.dConnect()
            } finally {
                try {
                    isStop = true
                    if (input != null) {
                        input!!.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        @Synchronized
        fun release() {
            e("ReadThread    release", "release")
            // The loop checks isStart only between reads, so a read that is blocked finishes
            // first.
            isStart = false
            listener?.release()
        }
    }

    /**
     * runText gets each line, dConnect is called when reading fails, and release is called from
     * ReadThread.release.
     */
    interface ReadThreadListener {
        fun runText(msg: String)

        fun release()

        fun dConnect()


    }

    companion object {

        /**
         * Built on first access under a lock, so concurrent first callers share one SocketManager.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SocketManager() }
    }


}
