/*
 * Holds adapter constants for common JDK value types, most of them paired with a factory that
 * selects the adapter by class. Boxed-type factories cover both a primitive and its wrapper. A
 * two-type factory covers Calendar and GregorianCalendar. A separate factory kind serves
 * InetAddress and ObjectValue. Several adapters are stored through wrapped() rather than used
 * directly.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
   /**
    * Each factory names its adapter through TypeAdapters, a qualified reference that compiles even
    * before the field is set. Every adapter must therefore be declared above its factory, or the
    * factory receives null.
    */
   public static final ValueAdapter CLASS = new ClassAdapter().wrapped();
   public static final AdapterFactory CLASS_FACTORY = new SingleTypeAdapterFactory(Class.class, TypeAdapters.CLASS);
   public static final ValueAdapter BITSET = new BitSetAdapter().wrapped();
   public static final AdapterFactory BITSET_FACTORY = new SingleTypeAdapterFactory(BitSet.class, TypeAdapters.BITSET);
   /**
    * One BOOLEAN instance serves both boolean and Boolean through the factory below.
    */
   public static final ValueAdapter BOOLEAN = new BooleanAdapter();
   /**
    * This adapter has no factory here, so it is used only where it is referenced directly.
    */
   public static final ValueAdapter BOOLEAN_AS_STRING = new BooleanAsStringAdapter();
   public static final AdapterFactory BOOLEAN_FACTORY = new BoxedTypeAdapterFactory(boolean.class, Boolean.class, TypeAdapters.BOOLEAN);
   public static final ValueAdapter BYTE = new ByteAdapter();
   public static final AdapterFactory BYTE_FACTORY = new BoxedTypeAdapterFactory(byte.class, Byte.class, TypeAdapters.BYTE);
   public static final ValueAdapter SHORT = new ShortAdapter();
   public static final AdapterFactory SHORT_FACTORY = new BoxedTypeAdapterFactory(short.class, Short.class, TypeAdapters.SHORT);
   public static final ValueAdapter INTEGER = new IntegerAdapter();
   public static final AdapterFactory INTEGER_FACTORY = new BoxedTypeAdapterFactory(int.class, Integer.class, TypeAdapters.INTEGER);
   public static final ValueAdapter ATOMIC_INTEGER = new AtomicIntegerAdapter().wrapped();
   public static final AdapterFactory ATOMIC_INTEGER_FACTORY = new SingleTypeAdapterFactory(AtomicInteger.class, TypeAdapters.ATOMIC_INTEGER);
   public static final ValueAdapter ATOMIC_BOOLEAN = new AtomicBooleanAdapter().wrapped();
   public static final AdapterFactory ATOMIC_BOOLEAN_FACTORY = new SingleTypeAdapterFactory(AtomicBoolean.class, TypeAdapters.ATOMIC_BOOLEAN);
   public static final ValueAdapter ATOMIC_INTEGER_ARRAY = new AtomicIntegerArrayAdapter().wrapped();
   public static final AdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = new SingleTypeAdapterFactory(AtomicIntegerArray.class, TypeAdapters.ATOMIC_INTEGER_ARRAY);
   /**
    * LONG, FLOAT and DOUBLE have no factories in this class, unlike the smaller integral types
    * above.
    */
   public static final ValueAdapter LONG = new LongAdapter();
   public static final ValueAdapter FLOAT = new FloatAdapter();
   public static final ValueAdapter DOUBLE = new DoubleAdapter();
   public static final ValueAdapter CHARACTER = new CharacterAdapter();
   public static final AdapterFactory CHARACTER_FACTORY = new BoxedTypeAdapterFactory(char.class, Character.class, TypeAdapters.CHARACTER);
   public static final ValueAdapter STRING = new StringAdapter();
   /**
    * BIG_DECIMAL, BIG_INTEGER and NUMBER_ADAPTER likewise get no factory in this class.
    */
   public static final ValueAdapter BIG_DECIMAL = new BigDecimalAdapter();
   public static final ValueAdapter BIG_INTEGER = new BigIntegerAdapter();
   public static final ValueAdapter NUMBER_ADAPTER = new NumberAdapter();
   /**
    * This factory is declared after the number adapters, but it depends only on STRING, which is
    * already initialized above.
    */
   public static final AdapterFactory STRING_FACTORY = new SingleTypeAdapterFactory(String.class, TypeAdapters.STRING);
   public static final ValueAdapter STRING_BUILDER = new StringBuilderAdapter();
   public static final AdapterFactory STRING_BUILDER_FACTORY = new SingleTypeAdapterFactory(StringBuilder.class, TypeAdapters.STRING_BUILDER);
   public static final ValueAdapter STRING_BUFFER = new StringBufferAdapter();
   public static final AdapterFactory STRING_BUFFER_FACTORY = new SingleTypeAdapterFactory(StringBuffer.class, TypeAdapters.STRING_BUFFER);
   public static final ValueAdapter URL = new UrlAdapter();
   public static final AdapterFactory URL_FACTORY = new SingleTypeAdapterFactory(URL.class, TypeAdapters.URL);
   public static final ValueAdapter URI = new UriAdapter();
   public static final AdapterFactory URI_FACTORY = new SingleTypeAdapterFactory(URI.class, TypeAdapters.URI);
   public static final ValueAdapter INET_ADDRESS = new InetAddressAdapter();
   /**
    * InetAddress values at runtime are instances of subclasses such as Inet4Address and
    * Inet6Address, and this factory is of a different kind from the single-type ones.
    */
   public static final AdapterFactory INET_ADDRESS_FACTORY = new SubtypeAdapterFactory(InetAddress.class, TypeAdapters.INET_ADDRESS);
   public static final ValueAdapter UUID = new UuidAdapter();
   public static final AdapterFactory UUID_FACTORY = new SingleTypeAdapterFactory(UUID.class, TypeAdapters.UUID);
   public static final ValueAdapter CURRENCY = new CurrencyAdapter().wrapped();
   public static final AdapterFactory CURRENCY_FACTORY = new SingleTypeAdapterFactory(Currency.class, TypeAdapters.CURRENCY);
   public static final ValueAdapter CALENDAR = new CalendarAdapter();
   /**
    * Calendar and GregorianCalendar both map to the same CALENDAR adapter.
    */
   public static final AdapterFactory CALENDAR_FACTORY = new TwoTypeAdapterFactory(Calendar.class, GregorianCalendar.class, TypeAdapters.CALENDAR);
   public static final ValueAdapter LOCALE = new LocaleAdapter();
   public static final AdapterFactory LOCALE_FACTORY = new SingleTypeAdapterFactory(Locale.class, TypeAdapters.LOCALE);
   public static final ValueAdapter OBJECT = new ObjectAdapter();
   public static final AdapterFactory OBJECT_FACTORY = new SubtypeAdapterFactory(ObjectValue.class, TypeAdapters.OBJECT);
   /**
    * This factory creates its own adapter instead of taking one of the constants above.
    */
   public static final AdapterFactory JSON_ELEMENT_FACTORY = new JsonElementAdapterFactory();
}
