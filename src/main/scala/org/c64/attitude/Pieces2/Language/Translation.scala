/*
 * Looks up interface texts by key for one language. The factory records the chosen language code
 * and falls back to English texts when the code is unknown.
 */
package org.c64.attitude.Pieces2.Language

class Translation(texts: Map[String, String]) {
  /**
   * An unknown key throws NoSuchElementException.
   */
  def apply(key: String): String = texts(key)
}

object Translation {
  val defaultLanguage = "en"
  var currentLanguage = defaultLanguage

  private val texts = Map(
    "en" -> Map("title" -> "Level Editor", "selector" -> "Blocks", "language" -> "Language"),
    "pl" -> Map("title" -> "Edytor poziomów", "selector" -> "Klocki", "language" -> "Język"))

  def apply(language: Symbol) = {
    currentLanguage = language.name
    new Translation(texts.getOrElse(currentLanguage, texts(defaultLanguage)))
  }
}
