/*
 * Wraps the content list; list returns the same contents instance under another name.
 */
package veldetra.app.domain.model.util.content

data class ContentListModel(
    val contents: ArrayList<ContentModel> = arrayListOf()
) {
    val list: ArrayList<ContentModel> get() = contents
}
