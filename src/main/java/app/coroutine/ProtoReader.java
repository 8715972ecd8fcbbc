/*
 * Contract for pulling protobuf wire values from an input one field at a time. readTag yields the
 * next field tag, scalar methods return a single decoded value, and each list method takes a
 * target List to receive repeated values. Message and group methods also take extension
 * registries. Methods that declare InvalidProtocolBufferException force callers to handle that
 * checked exception; the rest declare none.
 */
package app.coroutine;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.util.List;

public interface ProtoReader {
   double readDouble() throws InvalidProtocolBufferException;

   float readFloat() throws InvalidProtocolBufferException;

   int readEnum();

   int readFixed32();

   long readFixed64();

   int readInt32() throws InvalidProtocolBufferException;

   long readInt64() throws InvalidProtocolBufferException;

   int readRawVarint32();

   int readUInt32();

   long readUInt64() throws InvalidProtocolBufferException;

   int readSInt32() throws InvalidProtocolBufferException;

   long readSInt64();

   int readSFixed32();

   long readSFixed64();

   boolean readBool();

   String readString() throws InvalidProtocolBufferException;

   String readStringRequireUtf8() throws InvalidProtocolBufferException;

   ByteStringRef readByteString();

   /**
    * Returns void, so any decoded content must reach the caller through the MessageBuilder
    * argument.
    */
   void readGroup(MessageBuilder message, ExtensionRegistryHolder extensions, ExtensionRegistry extRegistry) throws InvalidProtocolBufferException;

   /**
    * Returns Object, so callers must cast the result; unlike readMessageNoCheck, this declares
    * InvalidProtocolBufferException.
    */
   Object readMessage(ProtoMessage defaultInstance, ExtensionRegistry extRegistry) throws InvalidProtocolBufferException;

   Object readMessageNoCheck(ProtoMessage defaultInstance, ExtensionRegistry extRegistry);

   int readTag();

   /**
    * Every list reader returns void and takes a raw List, so element types are not checked at
    * compile time.
    */
   void readDoubleList(List target);

   void readFloatList(List target);

   void readInt64List(List target);

   void readUInt64List(List target);

   void readInt32List(List target);

   void readFixed64List(List target);

   void readFixed32List(List target);

   void readBoolList(List target);

   void readStringList(List target);

   void readStringListUtf8(List target);

   void readMessageList(List target, ProtoMessage defaultInstance, ExtensionRegistry extRegistry);

   void readGroupList(List target, ProtoMessage defaultInstance, ExtensionRegistry extRegistry) throws InvalidProtocolBufferException;

   void readBytesList(List target);

   void readUInt32List(List target);

   void readEnumList(List target) throws InvalidProtocolBufferException;

   void readSFixed32List(List target);

   void readSFixed64List(List target) throws InvalidProtocolBufferException;

   void readSInt32List(List target);

   void readSInt64List(List target);
}
