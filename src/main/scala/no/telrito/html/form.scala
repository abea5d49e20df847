package no.telrito.html

import scala.compiletime.{constValue, erasedValue, summonInline}
import scala.deriving.Mirror
import scala.util.Try
import scala.xml._
import no.telrito.text.LabelTransformer

object FormElement:
  given defaultString: FormElement[String] = new StringFormElement
  given defaultStringOption: FormElement[Option[String]] = new StringOptionFormElement
  given defaultInt: FormElement[Int] = new IntFormElement
  given defaultIntOption: FormElement[Option[Int]] = new IntOptionFormElement
  inline given [A >: Null <: Product](using m: Mirror.ProductOf[A]): FormElement[A] = productFormElement[A]

trait FormElement[A]:
  def render(label: String): Elem
  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[A]

/** A form element for handling strings.
 */
class StringFormElement(using renderer: Renderer) extends FormElement[String]:
  def render(label: String): Elem = renderer.renderInput(label, "text", true)
  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[String] = ps.get(label).flatMap(_.headOption)

class StringOptionFormElement(using renderer: Renderer) extends FormElement[Option[String]]:
  def render(label: String): Elem = renderer.renderInput(label, "text", false)
  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[Option[String]] = ps.get(label).map(_.headOption)

class IntFormElement(using renderer: Renderer) extends FormElement[Int]:
  def render(label: String): Elem = renderer.renderInput(label, "number", true)
  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[Int] = ps.get(label).flatMap(_.headOption.flatMap(x => Try(x.toInt).toOption))

class IntOptionFormElement(using renderer: Renderer) extends FormElement[Option[Int]]:
  def render(label: String): Elem = renderer.renderInput(label, "number", false)
  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[Option[Int]] = ps.get(label).map(_.headOption.flatMap(x => Try(x.toInt).toOption))

class SelectFormElement[A](items: Iterable[A], prompt: Option[String] = None)(value: A => String)(text: A => String)(using renderer: Renderer) extends FormElement[A]:
  def render(label: String): Elem = renderer.renderSelect(label, prompt, true, items.map(x => (value(x), text(x))))
  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[A] =
    for
      ls <- ps.get(label)
      head <- ls.headOption
      a <- items.find(x => value(x) == head)
    yield a

abstract class ProductFormElement[A >: Null <: Product](using m: Mirror.ProductOf[A]) extends FormElement[A]:
  def formElements: List[FormElement[Any]]
  def labels: List[String]

  def render(label: String): Elem =
    val elems = formElements.zip(labels).map { x => x._1.render(x._2) }
    <div>{elems}</div>

  def fromParameters(label: String, ps: Map[String, Iterable[String]]): Option[A] =
    val xs = formElements.zip(labels).map { x => x._1.fromParameters(x._2, ps) }
    if xs.forall(_.isDefined) then
      val tuple = xs.map(_.get).foldRight[Tuple](EmptyTuple)(_ *: _)
      Some(m.fromProduct(tuple))
    else
      None

inline def productFormElement[A >: Null <: Product](using m: Mirror.ProductOf[A])(using labelTransformer: LabelTransformer): FormElement[A] =
  lazy val elems = summonAll[m.MirroredElemTypes]
  new ProductFormElement[A]:
    def formElements = elems
    def labels = constValueList[m.MirroredElemLabels].map(labelTransformer.label)

inline def summonAll[T <: Tuple]: List[FormElement[Any]] =
  inline erasedValue[T] match
    case _: EmptyTuple => Nil
    case _: (t *: ts) => summonInline[FormElement[t]].asInstanceOf[FormElement[Any]] :: summonAll[ts]

inline def constValueList[T <: Tuple]: List[String] =
  inline erasedValue[T] match
    case _: EmptyTuple => Nil
    case _: (t *: ts) => constValue[t].asInstanceOf[String] :: constValueList[ts]
