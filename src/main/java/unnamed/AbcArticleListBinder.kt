/*
 * Renders an article-list feed component as an uppercased heading followed by one clickable,
 * bulleted row per resource, and reports taps through the onClick callback given at construction.
 * Bind only delegates to RenderArticleList, which draws the heading and calls
 * RenderArticleResource for each resource. Each row's click goes through onResourceClick, which
 * wraps the tapped resource and its component into a ComponentAction. Both composables read their
 * text styles, colors and spacing from AppTheme.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

class AbcArticleListBinder(
  val onClick: (ComponentAction) -> Unit,
) : ComponentBinder.ComponentBinder {
  @Composable
  override fun Bind(componentData: FeedLead) {
    RenderArticleList(componentData)
  }

  @Composable
  fun RenderArticleList(
    componentData: FeedLead,
  ) {
    val textStyle = AppTheme.fontStyle.articleListTextStyleMedium
    val textColor = AppTheme.colorStyle.articleListTextColorsStyles

    Column(
      verticalArrangement = Arrangement.spacedBy(textStyle.verticalMargin),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
    ) {
      // The component's detail must be an ArticleListComponentDetail, or this cast throws a
      // ClassCastException. The heading semantics let accessibility services treat the title as a
      // heading.
      BlogText(
        text = (componentData.detail as ArticleListComponentDetail).title.uppercase(),
        style = textStyle.title,
        color = textColor.title,
        modifier = Modifier
          .testTag("ABC_ARTICLE_EMBED_RESOURCES_TITLE")
          .semantics { heading() },
      )
      (componentData.detail as ArticleListComponentDetail).resources.forEach {
        // An empty resources list leaves only the title in the column.
        RenderArticleResource(it, componentData)
      }
    }
  }

  @Composable
  fun RenderArticleResource(
    resource: Resource,
    componentData: FeedLead,
  ) {
    val textStyle = AppTheme.fontStyle.articleListTextStyleMedium
    val textColor = AppTheme.colorStyle.articleListTextColorsStyles

    // The click handler sits on the whole Row, so a tap on either the bullet or the title fires
    // it.
    Row(
      horizontalArrangement = Arrangement.spacedBy(textStyle.horizontalMargin),
      verticalAlignment = Alignment.Top,
      modifier = Modifier
        .clickable { onResourceClick(resource, componentData) }
        .testTag("ABC_ARTICLE_EMBED_RESOURCES_RESOURCE_ENTRY")
    ) {
      BlogText(
        text = "•",
        style = textStyle.bullet,
        color = textColor.bullet,
        modifier = Modifier.testTag("ABC_ARTICLE_EMBED_RESOURCE_ENTRY_BULLET_POINT")
      )
      BlogText(
        text = resource.title,
        style = textStyle.resourceTitle,
        color = textColor.resourceTitle,
        modifier = Modifier.testTag("ABC_ARTICLE_EMBED_RESOURCE_ENTRY_TITLE")
      )
    }
  }

  private fun onResourceClick(resource: Resource, component: FeedLead) {
    // The action carries the resource's title and url together with the FeedLead it came from.
    onClick(ComponentAction(ComponentAction.Action(resource.title, resource.url), component))
  }
}
