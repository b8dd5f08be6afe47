/*
 * Holds a story's home value and a mutable wish flag copied from the story; wish is false when
 * isWish is null.
 */
package unnamed

import com.cybevel.core.exposed.models.Story

class StoryState (story: Story) {

    val storyHome : String?
    var wish : Boolean


    init {
        story.isEnded ?: true
        this.wish = story.isWish ?: false
        story.story
        this.storyHome = story.storyHome
    }
}
