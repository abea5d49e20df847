package no.telrito

import no.telrito.html.FormElement
import no.telrito.html.table.HtmlTableLayout

case class Person(firstName: String, nickname: Option[String], age: Int)

/** Derives a form for `Person`, reads one back from submitted parameters and lists people in a table. */
@main def example(): Unit =
  val form = summon[FormElement[Person]]
  println(form.render("person"))
  println(form.fromParameters("person", Map("First name" -> List("Ada"), "Nickname" -> Nil, "Age" -> List("36"))))

  object PersonTable extends HtmlTableLayout[Person]:
    val columns = List(Column(10)("Name", _.firstName), Column("Age", _.age))
  println(PersonTable.toHtmlTable(List(Person("Ada", None, 36), Person("Alan", Some("Al"), 41))))
