/*
 * End-to-end GUI tests that run the real editor against a temporary home directory. That directory
 * holds a settings file, a valid 2x2 stage and a stage with an out-of-range block. All tests share
 * one started editor and run in name order, and each relies on state left by earlier tests. The
 * block picked in d is placed in e, and f rebuilds the window that g then uses.
 */
package org.c64.attitude.Pieces2

import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.nio.file.Files

import scala.swing.{Component, Swing}

import org.junit.Assert._
import org.junit.{FixMethodOrder, Test}
import org.junit.runners.MethodSorters

object EditorTest {
  /**
   * The accented name puts a non-ASCII character into every path below.
   */
  val home = Files.createTempDirectory("homé")
  // Points user.home at the temporary directory that holds the settings file written below.
  System.setProperty("user.home", home.toString)
  val stageFile = home.resolve("stage")
  Files.write(stageFile, "0 3\n5 0".getBytes)
  Files.write(home.resolve("bad"), "25".getBytes)
  // Initial settings select Polish and the valid stage as the last file; a_start checks both.
  settings(s""""pl", "last_file": "$stageFile"""")
  /**
   * Lazy, so only the first test instance starts the editor; the final empty onEDTWait waits for
   * queued start-up work.
   */
  lazy val started = { Swing.onEDTWait(LevelEditor); new java.awt.Robot().waitForIdle(); Main.main(Array()); Swing.onEDTWait {} }

  /**
   * The argument becomes the raw language value, so callers can append more fields or pass a
   * non-string.
   */
  def settings(json: String) = Files.write(home.resolve(".pieces2-jeditor.json"), s"""{"language": $json}""".getBytes("UTF-8"))
  def stage = GUI.MainWindow.stage.get
  def window = LevelEditor.mainWindow
  /**
   * Dispatches a synthetic click on the event thread and waits until it is handled.
   */
  def click(component: Component, x: Int, y: Int) = Swing.onEDTWait(component.peer.dispatchEvent(
    new MouseEvent(component.peer, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)))
}

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class EditorTest {
  import EditorTest._
  started

  @Test def a_start() {
    assertEquals("Edytor poziomów", window.title)
    // The selector opens at the main window's top right corner.
    assertEquals(window.getTopRightPosition, Selector.Window.frame.location)
    assertEquals(Some(stageFile.toString), stage.fileName)
  }

  @Test def b_missingOrBadLastFile() {
    val before = stage
    for (name <- List("missing", "bad")) {
      settings(s""""pl", "last_file": "${home.resolve(name)}"""")
      // A missing file, or one containing 25, must leave the current stage object unchanged.
      Swing.onEDTWait(Settings().attemptToOpenLastFile(window.panel))
      assertSame(before, stage)
    }
  }

  @Test def c_settingsRules() {
    settings("1")
    // A numeric language value must make Settings() throw.
    try { Settings(); fail() } catch { case _: RuntimeException => }
    for (skip <- List(true, false)) {
      settings(s""""en", "skip_version_check": $skip""")
      assertEquals(skip, Settings().toString.contains("skip_version_check"))
    }
  }

  @Test def d_chooseBlock() {
    val selector = Selector.Window.frame.contents.head
    // Column 2, row 3 of the selector, so block 18.
    click(selector, 82, 128)
    assertEquals(18, Selector.Highlight.block)
    val image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
    Swing.onEDTWait(selector.peer.paint(image.createGraphics))
    // The highlight is yellow at (75, 119) and does not reach (76, 120).
    assertEquals(0xffffff00, image.getRGB(75, 119))
    assertEquals(0xff000000, image.getRGB(76, 120))
  }

  @Test def e_placeBlock() {
    click(window.panel, 40, 40)
    // Cell (1, 1) held 0 in the stage file, so the recorded old block is 0.
    assertEquals(Stage.BlockChanged(1, 1, 0), LevelEditor.undoRedoMap.undoList.head)
    assertEquals(18, stage.blockMap.blocks(1)(1))
  }

  @Test def f_switchLanguage() {
    val old = window
    // The first language item is en, which rebuilds the window in English.
    Swing.onEDTWait(old.menuBar.menus.head.peer.getItem(0).doClick())
    assertEquals("Level Editor", window.title)
    // The stage must now repaint the rebuilt window's panel.
    assertSame(window.panel, stage.blockMap.panel)
    assertEquals("Blocks", Selector.Window.frame.title)
    LevelEditor.settings.save()
    val saved = Settings()
    assertEquals(("en", Some(stageFile.toString)), (saved.language, saved.currentFileName))
  }

  @Test def g_newStage() {
    val old = LevelEditor.undoRedoMap
    Swing.onEDTWait(Action.FileNew(window.panel))
    // The replaced map still reports to its old tracker, so exactly one change is recorded.
    old.blockMap(0, 0) = 7
    assertEquals(1, old.undoList.size)
  }
}
