/*
 * Editor preferences are kept here and stored as JSON in a file under the user's home directory.
 * Settings() reads that file and falls back to defaults when it does not exist, and save() writes
 * the bytes from toJson() back to it. The saved language and last file come from
 * Translation.currentLanguage and CurrentFileName(), not from the fields.
 */
package org.c64.attitude.Pieces2

import java.io.PrintStream
import java.io.File
import java.io.FileNotFoundException

import scala.io.Codec
import scala.io.Source

import scala.swing._

import org.json4s._
import org.json4s.JsonDSL._
import org.json4s.native.JsonMethods._

import Util._
import Language._
import Stage.Data
import Action.EventStageLoad

class Settings protected extends Publisher {
  import Settings._

  var language: String = Translation.defaultLanguage
  var currentFileName: Option[String] = None
  var skipVersionCheck: Boolean = skipVersionCheckDefault

  /**
   * Load errors of any kind are swallowed, so a missing or broken last file leaves the empty stage
   * in place; EventStageLoad is published only after a successful load.
   */
  def attemptToOpenLastFile(panel: Panel) {
    currentFileName match {
      case Some(fileName) =>
        try {
          Data(fileName, panel)
          publish(EventStageLoad(fileName))
        } catch {
          case _: Throwable => // Don't even print the stack trace
        }
      case _ =>
    }
  }

  private def lastFile =
    CurrentFileName() match {
      case Some(fileName) => List(JField("last_file", fileName))
      case _ => Nil
    }
  private def skipVersion =
    // The flag is written only when true; on reading, an absent key gives the false default.
    if (skipVersionCheck) List(JField("skip_version_check", JBool(true)))
    else Nil

  def save() {
    val file = new File(fileName)
    val writer = new PrintStream(file)
    writer.write(toJson())
    writer.close()
  }

  def toJson() = {
    val json: JValue =
      JObject(
        List(JField("language", Translation.currentLanguage)) :::
        lastFile :::
        skipVersion
      )
    pretty(render(json)).getBytes("UTF-8")
  }

  override def toString() = new String(toJson(), "UTF-8")
}

object Settings {

  private val skipVersionCheckDefault = false
  private val fileName =
    "%s/.pieces2-jeditor.json".format(System.getProperty("user.home"))

  /**
   * A missing or non-string language rejects the whole file with a RuntimeException, which apply()
   * does not catch.
   */
  private def fromJson(json: JValue) = new Settings {
    json \ "language" match {
      case JString(language) =>
        this.language = language
        this.currentFileName =
          json \ "last_file" match {
            case JString(fileName) => Some(fileName)
            case _ => None
          }
        this.skipVersionCheck =
          json \ "skip_version_check" match {
            case JBool(skipFlag) => skipFlag
            case _ => skipVersionCheckDefault
          }
      case _ =>
        throw new RuntimeException()
    }
  }

  def apply() = {
    try {
      val source = Source.fromFile(fileName)(Codec.UTF8)
      // The finally block closes the source even when parsing throws.
      try fromJson(parse(source.mkString)) finally source.close()
    } catch {
      case _: FileNotFoundException => new Settings
    }
  }
}
