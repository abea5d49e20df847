/*
 * Checks the form derived for a case class with a nested field: one labelled input per field,
 * Option fields not required, and parameters read back into a Member or None. Also checks a select
 * built from pairs, and the plain markup of DefaultRenderer.
 */
package no.telrito.html

import org.junit.Assert.*
import org.junit.Test

case class Address(street: String)
case class Member(firstName: String, nickname: Option[String], age: Int, height: Option[Int], address: Address)

class FormTest:
  val form = summon[FormElement[Member]]
  /**
   * Keys are the field labels with no "member" prefix. Nil for Nickname and an empty string for
   * Height both read back as None. The nested Address is keyed by its own label, Street.
   */
  val good = Map("First name" -> List("Ada"), "Nickname" -> Nil, "Age" -> List("36"), "Height" -> List(""), "Street" -> List("Main"))

  @Test def rendersOneBootstrapInputPerField(): Unit =
    val html = form.render("member")
    val inputs = html \\ "input"
    val labels = List("First name", "Nickname", "Age", "Height", "Street")
    assertEquals(labels, inputs.map(_ \@ "name"))
    assertEquals(inputs.map(_ \@ "name"), inputs.map(_ \@ "id"))
    assertEquals(List("text", "text", "number", "number", "text"), inputs.map(_ \@ "type"))
    // An absent attribute reads as an empty string through \@, so each optional field shows as "".
    assertEquals(List("required", "", "required", "", "required"), inputs.map(_ \@ "required"))
    assertTrue(inputs.forall(_ \@ "class" == "form-control"))
    assertEquals(labels, (html \\ "label").map(_.text))

  @Test def readsTheCaseClassBackOrNothing(): Unit =
    assertEquals(Some(Member("Ada", None, 36, None, Address("Main"))), form.fromParameters("member", good))
    // A non-numeric age, or any missing required key, even a nested one, turns the whole result
    // into None.
    assertEquals(None, form.fromParameters("member", good.updated("Age", List("old"))))
    assertEquals(None, form.fromParameters("member", good - "First name"))
    assertEquals(None, form.fromParameters("member", good - "Street"))

  @Test def selectOffersItemsAndReadsTheChosenOne(): Unit =
    // The value comes from the first function and the shown text from the second. The placeholder
    // becomes a leading disabled option with an empty value.
    val select = SelectFormElement(List(1 -> "one", 2 -> "two"), Some("Pick"))(_._1.toString)(_._2)
    val options = select.render("n") \\ "option"
    assertEquals(List("Pick", "one", "two"), options.map(_.text))
    assertEquals(List("", "1", "2"), options.map(_ \@ "value"))
    assertEquals(List("disabled", "", ""), options.map(_ \@ "disabled"))
    assertEquals(Some(2 -> "two"), select.fromParameters("n", Map("n" -> List("2"))))
    assertEquals(None, select.fromParameters("n", Map("n" -> List("3"))))

  @Test def defaultRendererGivesPlainMarkup(): Unit =
    val required = DefaultRenderer.renderInput("Age", "number", true)
    assertEquals("required", (required \\ "input") \@ "required")
    assertEquals("", (DefaultRenderer.renderInput("Age", "number", false) \\ "input") \@ "required")
    assertEquals("", (required \\ "input") \@ "class")
    val select = DefaultRenderer.renderSelect("Size", None, false, List("s" -> "Small")) \\ "select"
    assertEquals(List("Size", "", "s", "Small"), List(select \@ "name", select \@ "required", select \ "option" \@ "value", select.text))
    assertEquals("required", DefaultRenderer.renderSelect("Size", None, true, Nil) \\ "select" \@ "required")
