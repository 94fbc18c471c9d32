/*
 * Parses the emoji.xml asset into an ordered list of code-to-resource pairs and a lookup map, both
 * held in this singleton for the life of the process. getList triggers the load and must run
 * before getEmojiResId can find anything. In each emoji element, the path child names a mipmap
 * resource and the code child becomes the key.
 */
package emoji.util

import android.content.Context
import android.text.TextUtils
import emoji.model.EmojiBean
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

object EmojiLoader {
    /**
     * Insertion-ordered, so a duplicate code keeps its first position but takes the last resource
     * id, while emojiList keeps both entries.
     */
    private val EMOTIONS = LinkedHashMap<String, Int>()
    private val emojiList = ArrayList<EmojiBean>()

    // Loads the list from assets on first use, then returns the cached list
    fun getList(context: Context): ArrayList<EmojiBean> {
        // A list left empty by a failed parse causes a fresh attempt on the next call.
        return if (emojiList.size == 0) loadEmojiList(context)
        else emojiList
    }

    private fun loadEmojiList(context: Context): ArrayList<EmojiBean> {
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("emoji.xml")
            val dbf = DocumentBuilderFactory.newInstance()
            val db = dbf.newDocumentBuilder()
            val doc = db.parse(inputStream)
            doc.documentElement.normalize()

            val nodeList = doc.getElementsByTagName("emoji")

            for (i in 0 until nodeList.length) {
                val nodeI = nodeList.item(i)
                if (nodeI == null || nodeI.nodeType != Node.ELEMENT_NODE) continue
                val element = nodeI as Element
                val path = getTagValue("path", element)
                val code = getTagValue("code", element)
                // getIdentifier returns 0 when no such mipmap exists, and that 0 is stored as it
                // is.
                val resId = context.resources.getIdentifier(path, "mipmap", context.packageName)
                EMOTIONS[code ?: ""] = resId
                emojiList.add(EmojiBean(code?:"", resId))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return emojiList
    }

    fun getEmojiResId(emotionName: String): Int {
        return if (!TextUtils.isEmpty(emotionName) && EMOTIONS.containsKey(emotionName))
            EMOTIONS[emotionName]!!
        else -1
    }

    private fun getTagValue(tag: String, element: Element): String? {
        val nodes = element.getElementsByTagName(tag).item(0)
            .childNodes
        val node = nodes.item(0)
        return node.nodeValue
    }
}
