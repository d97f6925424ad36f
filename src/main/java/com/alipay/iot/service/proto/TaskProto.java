/*
 * Defines Protocol Buffers message types for tasks, app entries, results and targets, each paired
 * with a Builder, on top of the protobuf runtime's message base class. The static block builds the
 * file descriptor, picks each message descriptor by position and pairs it with an accessor table
 * of field names. Each nested class reads its descriptor and table from those static fields, so
 * that block must finish before any message is used. Parsing goes through each class's PARSER into
 * a private stream constructor that loops over tags. writeTo and getSerializedSize emit only
 * non-default fields plus any unknown fields kept from input, and Builders collect values, merge
 * other messages or streams, and hand their fields to a new message in buildPartial.
 */
package com.alipay.iot.service.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskProto {
	/**
	 * Each message type has a descriptor and accessor table pair. All of them are assigned once in
	 * the static block below and read back by the getDescriptor and internalGetFieldAccessorTable
	 * methods of the matching nested class.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable appInfoFieldAccessorTable;
	private static final Descriptors.Descriptor appInfoDescriptor;
	private static final GeneratedMessageV3.FieldAccessorTable statusFieldAccessorTable;
	private static final Descriptors.Descriptor statusDescriptor;
	private static final GeneratedMessageV3.FieldAccessorTable targetFieldAccessorTable;
	private static final Descriptors.Descriptor targetDescriptor;
	private static final GeneratedMessageV3.FieldAccessorTable targetIdFieldAccessorTable;
	private static final Descriptors.Descriptor targetIdDescriptor;
	private static final GeneratedMessageV3.FieldAccessorTable resultFieldAccessorTable;
	private static final Descriptors.Descriptor resultDescriptor;
	private static final GeneratedMessageV3.FieldAccessorTable taskFieldAccessorTable;
	private static final Descriptors.Descriptor taskDescriptor;

	/**
	 * Not final because it is assigned from inside the assigner callback rather than directly by
	 * the static block; it stays null until internalBuildGeneratedFileFrom calls back.
	 */
	private static Descriptors.FileDescriptor fileDescriptor;

	/**
	 * The static block itself calls this right after building, so the assigner must already have
	 * stored the root by then.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	static {
		// Serialized descriptor source handed to the runtime; the message type indices used
		// further down refer to the order of types inside it.
		String[] descriptorData = {
			""
		};
		// The runtime calls this with the built descriptor. Storing root here is what makes
		// getDescriptor usable on the following lines, and returning null registers no extensions.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
			new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
				@Override
				public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
					fileDescriptor = root;
					return null;
				}
			};
		// Builds the descriptor with no dependency files and runs the assigner before returning.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
		}, assigner);
		// Message types are taken by position, 0 through 5, so each index must match the type
		// order in the descriptor data. Each table lists that type's fields by name in field
		// order, and the names are resolved to accessor methods when
		// ensureFieldAccessorsInitialized first runs for a class pair.
		appInfoDescriptor = getDescriptor().getMessageTypes().get(0);
		appInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			appInfoDescriptor,
			new String[] { "AppId", "Version", "Name", });
		statusDescriptor =
			getDescriptor().getMessageTypes().get(1);
		statusFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			statusDescriptor,
			new String[] { "RunState", "Status", "AppId", "Version", "Msg", "TargetId", });
		targetDescriptor = getDescriptor().getMessageTypes().get(2);
		targetFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			targetDescriptor,
			new String[] { "TargetId", });
		targetIdDescriptor = getDescriptor().getMessageTypes().get(3);
		targetIdFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			targetIdDescriptor,
			new String[] { "TargetId", });
		resultDescriptor = getDescriptor().getMessageTypes().get(4);
		resultFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			resultDescriptor,
			new String[] { "Result", });
		// The four names line up with the field numbers 1 to 4 that Task reads and writes: biztid,
		// taskId, targetId and the repeated app list.
		taskDescriptor = getDescriptor().getMessageTypes().get(5);
		taskFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			taskDescriptor,
			new String[] { "Biztid", "TaskId", "TargetId", "TinyAppInfos", });
	}

	/**
	 * Task message: three string fields (numbers 1 to 3) and a repeated AppInfo2 field (number 4).
	 * Values are not changed after construction except for the string getters swapping a field
	 * between its String and ByteString form; edits go through toBuilder.
	 */
	public static final class Task extends GeneratedMessageV3 implements TaskProto.TaskOrBuilder {
		/**
		 * Shared empty message with empty strings and an empty list. newBuilder, toBuilder and
		 * Builder.mergeFrom compare against this one object by reference.
		 */
		private static final Task DEFAULT_INSTANCE = new Task();

		/**
		 * parsePartialFrom delegates to the stream constructor; the other parse methods of
		 * AbstractParser build on it.
		 */
		private static final Parser<Task> PARSER = new AbstractParser<Task>() {

			public Task parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Task(input, extensionRegistry);
			}
		};

		private int bitField0;
		/**
		 * Holds either a String or a ByteString; see getBiztid for how the two forms swap.
		 */
		private volatile Object taskId;
		/**
		 * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
		 */
		private byte memoizedIsInitialized = -1;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			// Used by the runtime when this message is edited as a child of a parent builder, so
			// that changes in the child reach the parent.
			return newBuilderWithParent(parent);
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			// Holds fields whose tags this class does not read, so writeTo can write them back out
			// unchanged.
			return this.unknownFields;
		}

		/**
		 * Used by buildPartial, which copies the field values into the new instance itself after
		 * this call.
		 */
		private Task(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Sets every field to its default. The parsing constructor starts from here, so fields
		 * absent from the input keep these values.
		 */
		private Task() {
			this.biztid = "";
			this.taskId = "";
			this.targetId = "";
			this.tinyAppInfos = Collections.emptyList();
		}

		private Task(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// A null registry is rejected before any bytes are read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			// Bit 0x8 records whether tinyAppInfos was replaced by a fresh ArrayList during this
			// parse. The first element allocates the list, and the finally block uses the bit to
			// know it must seal it.
			int mutable_bitField0_ = 0;

			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// A tag packs field number and wire type as (number << 3) | type; readTag
					// returns 0 at end of input, which ends the loop.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Java matches switch labels by value, so this default placed first still
					// receives only tags that no case below names. parseUnknownField stores them
					// in unknownFields and returns false on an end-group tag, which also ends the
					// loop.
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;

					// Tag 10 is field 1 with wire type 2 (1 << 3 | 2); 18 and 26 are fields 2 and
					// 3 the same way. A repeated tag overwrites the earlier value, so the last one
					// wins, and readStringRequireUtf8 throws on malformed UTF-8.
					case 10:
						this.biztid = input.readStringRequireUtf8();
						break;
					case 18:
						this.taskId = input.readStringRequireUtf8();
						break;
					case 26:
						this.targetId = input.readStringRequireUtf8();
						break;
					// Tag 34 is field 4 with wire type 2. Each occurrence appends one AppInfo2
					// read with that class's parser, so elements keep wire order. Example: two
					// field-4 entries give a list of size 2, allocated on the first.
					case 34:
						if ((mutable_bitField0_ & 0x8) != 8) {
							this.tinyAppInfos = new ArrayList<TaskProto.AppInfo2>();
							mutable_bitField0_ |= 0x8;
						}
						tinyAppInfos.add(input.readMessage(TaskProto.AppInfo2.parser(), extensionRegistry));
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message rides on the exception so callers such as
				// Builder.mergeFrom can keep what was read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O errors are wrapped the same way, so every failure leaves as
				// InvalidProtocolBufferException carrying the partial message.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike, so even an unfinished message carries an
				// unmodifiable list and a built unknown-field set.
				if ((mutable_bitField0_ & 0x8) == 8) {
					this.tinyAppInfos = Collections.unmodifiableList(this.tinyAppInfos);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TaskProto.taskDescriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			// Reflection over Task goes through this table; the names listed in the static block
			// are resolved against these two classes on first use.
			return TaskProto.taskFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.Task.class, TaskProto.Task.Builder.class);
		}

		private volatile Object biztid;

		/**
		 * A parsed value is already a String. A ByteString, stored there by getBiztidBytes, is
		 * decoded as UTF-8 and the String is cached back into the field. Example: calling
		 * getBiztidBytes and then getBiztid swaps the field to ByteString and then back to String.
		 */
		public String getBiztid() {
			Object ref = this.biztid;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.biztid = s;
			return s;
		}

		/**
		 * Mirror of getBiztid: a String is encoded to UTF-8 once and the ByteString is cached, so
		 * writeTo and getSerializedSize reuse the same bytes.
		 */
		public ByteString getBiztidBytes() {
			Object ref = this.biztid;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.biztid = b;
				return b;
			}
			return (ByteString) ref;
		}

		/**
		 * Same two-form caching as getBiztid, applied to taskId.
		 */
		public String getTaskId() {
			Object ref = taskId;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.taskId = s;
			return s;
		}

		public ByteString getTaskIdBytes() {
			Object ref = this.taskId;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.taskId = b;
				return b;
			}
			return (ByteString) ref;
		}

		private volatile Object targetId;

		/**
		 * Same two-form caching as getBiztid, applied to targetId.
		 */
		public String getTargetId() {
			Object ref = this.targetId;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.targetId = s;
			return s;
		}

		public ByteString getTargetIdBytes() {
			Object ref = this.targetId;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.targetId = b;
				return b;
			}
			return (ByteString) ref;
		}

		private List<TaskProto.AppInfo2> tinyAppInfos;

		/**
		 * Returns the list the message holds, not a copy. After parsing or buildPartial it is
		 * either an unmodifiable wrapper or an empty list.
		 */
		public List<AppInfo2> getTinyAppInfosList() {
			return this.tinyAppInfos;
		}

		public int getTinyAppInfosCount() {
			return this.tinyAppInfos.size();
		}

		/**
		 * No field is required, so the first call stores 1 and every call returns true.
		 */
		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fields equal to their defaults are skipped. Calling getBiztidBytes first leaves the
			// field as a ByteString, so writeString receives bytes. Fields go out in number order
			// 1 to 4, then the unknown fields.
			if (!getBiztidBytes().isEmpty()) {
				writeString(output, 1, this.biztid);
			}
			if (!getTaskIdBytes().isEmpty()) {
				writeString(output, 2, this.taskId);
			}
			if (!getTargetIdBytes().isEmpty()) {
				writeString(output, 3, this.targetId);
			}
			// Each AppInfo2 is written as its own length-delimited field 4 entry, in list order.
			for (int i = 0; i < this.tinyAppInfos.size(); i++) {
				output.writeMessage(4, (Message) this.tinyAppInfos.get(i));
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// memoizedSize of -1 means not computed yet. The first call adds up exactly what
			// writeTo emits and caches the total, which stays valid because field values do not
			// change after construction.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getBiztidBytes().isEmpty()) {
				size += computeStringSize(1, this.biztid);
			}
			if (!getTaskIdBytes().isEmpty()) {
				size += computeStringSize(2, this.taskId);
			}
			if (!getTargetIdBytes().isEmpty()) {
				size += computeStringSize(3, this.targetId);
			}
			for (int i = 0; i < this.tinyAppInfos.size(); i++) {
				// computeMessageSize counts the tag, the length prefix and the element's own
				// serialized size.
				size += CodedOutputStream.computeMessageSize(4, (Message) this.tinyAppInfos.get(i));
			}
			size += this.unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			// Same object returns true at once; a non-Task argument is left to the base class
			// comparison.
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Task)) {
				return super.equals(obj);
			}
			Task other = (Task) obj;

			boolean result = true;
			// Compares decoded strings, so a field held as ByteString in one message and as String
			// in the other still compares equal. Lists compare element by element in order, and
			// unknown fields must match too.
			result = result && getBiztid()
				.equals(other.getBiztid());
			result = result && getTaskId()
				.equals(other.getTaskId());
			result = result && getTargetId()
				.equals(other.getTargetId());
			result = result && getTinyAppInfosList()
				.equals(other.getTinyAppInfosList());
			result = result && this.unknownFields.equals(other.unknownFields);
			return result;
		}

		@Override
		public int hashCode() {
			// memoizedHashCode of 0 means not computed; a hash that came out as exactly 0 is
			// recomputed on each call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Mixes in the descriptor hash, then for each field its number times 37 and its value
			// times 53, then the unknown fields times 29. Example for field 1: hash = 53 * (37 * h
			// + 1) + biztid.hashCode().
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + 1;
			hash = (53 * hash) + getBiztid().hashCode();
			hash = (37 * hash) + 2;
			hash = (53 * hash) + getTaskId().hashCode();
			hash = (37 * hash) + 3;
			hash = (53 * hash) + getTargetId().hashCode();
			// The list is mixed in only when non-empty, matching writeTo, which emits nothing for
			// an empty list.
			if (getTinyAppInfosCount() > 0) {
				hash = (37 * hash) + 4;
				hash = (53 * hash) + getTinyAppInfosList().hashCode();
			}
			hash = (29 * hash) + this.unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Starts from the default instance, for which toBuilder returns an empty Builder
			// without merging.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public Builder toBuilder() {
			Builder builder = new Builder();
			// Any other message is copied into the new builder through mergeFrom, which copies
			// only non-empty strings and non-empty lists.
			return this == DEFAULT_INSTANCE ?
					builder : builder.mergeFrom(this);
		}

		/**
		 * Builder tied to a parent builder, used when this message is edited as a child.
		 */
		protected Builder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static Task getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Parser<Task> getParserForType() {
			return PARSER;
		}

		public Task getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Mutable counterpart of Task. buildPartial hands the builder's own field objects to a new
		 * Task, so list ownership is tracked to keep later edits from reaching messages already
		 * built.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements TaskProto.TaskOrBuilder {
			/**
			 * Bit 0x8 set means tinyAppInfos is a private ArrayList this builder may change; clear
			 * means the list may be shared and must be copied before any change.
			 */
			private int bitField0;
			/**
			 * When non-null, this field builder owns the AppInfo2 elements and tinyAppInfos is
			 * null; when null, the plain list is used.
			 */
			private RepeatedFieldBuilderV3<TaskProto.AppInfo2, TaskProto.AppInfo2.Builder, TaskProto.AppInfoOrBuilder> tinyAppInfosBuilder;
			private Object biztid = "";
			private Object taskId = "";
			private Object targetId = "";
			private List<TaskProto.AppInfo2> tinyAppInfos = Collections.emptyList();


			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TaskProto.taskFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.Task.class,
								TaskProto.Task.Builder.class);
			}

			private Builder() {
				// The repeated-field builder is created up front only when the runtime's
				// alwaysUseFieldBuilders flag is set; otherwise it is created on first request.
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders) {
					getTinyAppInfosFieldBuilder();
				}
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TaskProto.taskDescriptor;
			}

			public TaskProto.Task getDefaultInstanceForType() {
				return TaskProto.Task.getDefaultInstance();
			}

			/**
			 * Checks isInitialized on the result and throws the runtime's uninitialized-message
			 * exception when it is false; Task's check returns true.
			 */
			public TaskProto.Task build() {
				TaskProto.Task result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the three string fields as stored, String or ByteString. A private list is
			 * wrapped unmodifiable and bit 0x8 is cleared with & -9 (binary ...11110111), so the
			 * next edit copies the list instead of changing the one the new Task now holds.
			 */
			public TaskProto.Task buildPartial() {
				TaskProto.Task result = new TaskProto.Task(this);
				int from_bitField0_ = this.bitField0;
				result.biztid = this.biztid;
				result.taskId = this.taskId;
				result.targetId = this.targetId;
				if (this.tinyAppInfosBuilder == null) {
					if ((this.bitField0 & 0x8) == 8) {
						this.tinyAppInfos = Collections.unmodifiableList(this.tinyAppInfos);
						this.bitField0 &= -9;
					}
					result.tinyAppInfos = this.tinyAppInfos;
				} else {
					// With a field builder active, the list comes from its build().
					result.tinyAppInfos = this.tinyAppInfosBuilder.build();
				}
				// The message keeps no presence bits, so its bitField0 is reset; onBuilt tells the
				// base builder that a message was produced.
				result.bitField0 = 0;
				onBuilt();
				return result;
			}

			public Builder clone() {
				return super.clone();
			}

			/**
			 * Messages of this exact type take the typed merge below; anything else goes through
			 * the base class's descriptor-driven merge.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof TaskProto.Task) {
					return mergeFrom((TaskProto.Task) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(TaskProto.Task other) {
				// Merging the default instance changes nothing and returns at once, skipping even
				// onChanged.
				if (other == TaskProto.Task.getDefaultInstance()) return this;
				// A non-empty string in other replaces ours and an empty one leaves ours. Example:
				// merging {taskId "a"} into {taskId "b", biztid "x"} gives taskId "a" and biztid
				// "x".
				if (!other.getBiztid().isEmpty()) {
					this.biztid = other.biztid;
					onChanged();
				}
				if (!other.getTaskId().isEmpty()) {
					this.taskId = other.taskId;
					onChanged();
				}
				if (!other.getTargetId().isEmpty()) {
					this.targetId = other.targetId;
					onChanged();
				}
				// Lists are appended, not replaced. If ours is empty we share other's list and
				// clear 0x8, so a later add copies it first; otherwise ours is made private and
				// other's elements are added after ours.
				if (this.tinyAppInfosBuilder == null) {
					if (!other.tinyAppInfos.isEmpty()) {
						if (this.tinyAppInfos.isEmpty()) {
							this.tinyAppInfos = other.tinyAppInfos;
							this.bitField0 &= -9;
						} else {
							ensureTinyAppInfosIsMutable();
							this.tinyAppInfos.addAll(other.tinyAppInfos);
						}
						onChanged();
					}
				} else if (!other.tinyAppInfos.isEmpty()) {
					// An empty field builder is disposed of and other's list is adopted directly,
					// with a builder recreated over it only when alwaysUseFieldBuilders is set; a
					// non-empty one appends other's elements.
					if (this.tinyAppInfosBuilder.isEmpty()) {
						this.tinyAppInfosBuilder.dispose();
						this.tinyAppInfosBuilder = null;
						this.tinyAppInfos = other.tinyAppInfos;
						this.bitField0 &= -9;
						this.tinyAppInfosBuilder =
							alwaysUseFieldBuilders ? getTinyAppInfosFieldBuilder() : null;
					} else {
						this.tinyAppInfosBuilder.addAllMessages(other.tinyAppInfos);
					}
				}
				// Other's unknown fields are merged too, and onChanged runs here even when no
				// field changed.
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				// No required fields, so the builder reports itself initialized.
				return true;
			}

			/**
			 * Parses a whole Task from the stream and merges it in. On a parse error the partial
			 * message is taken from the exception and the finally block still merges it, so fields
			 * read before the error stay in this builder while the unwrapped IOException
			 * propagates.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				TaskProto.Task parsedMessage = null;
				try {
					parsedMessage = TaskProto.Task.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (TaskProto.Task) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Copy-on-write: the first change after sharing copies the list into a new ArrayList
			 * and sets 0x8, so later calls change it in place.
			 */
			private void ensureTinyAppInfosIsMutable() {
				if ((this.bitField0 & 0x8) != 8) {
					this.tinyAppInfos = new ArrayList<TaskProto.AppInfo2>(this.tinyAppInfos);
					this.bitField0 |= 0x8;
				}
			}

			/**
			 * Moves the list into a RepeatedFieldBuilderV3 on first call. It passes whether the
			 * list is already private (bit 0x8) so the builder knows whether to copy, then nulls
			 * tinyAppInfos so the field builder is its only holder.
			 */
			private RepeatedFieldBuilderV3<TaskProto.AppInfo2, TaskProto.AppInfo2.Builder, TaskProto.AppInfoOrBuilder> getTinyAppInfosFieldBuilder() {
				if (this.tinyAppInfosBuilder == null) {
					this.tinyAppInfosBuilder =
						new RepeatedFieldBuilderV3<TaskProto.AppInfo2, TaskProto.AppInfo2.Builder, TaskProto.AppInfoOrBuilder>(this.tinyAppInfos, ((this.bitField0 & 0x8) == 8),
							getParentForChildren(), isClean());
					this.tinyAppInfos = null;
				}
				return this.tinyAppInfosBuilder;
			}

		}
	}

	/**
	 * AppInfo2 message: three string fields, numbers 1 to 3. Task reads its field 4 elements with
	 * this class's parser.
	 */
	public static final class AppInfo2 extends GeneratedMessageV3 implements TaskProto.AppInfoOrBuilder {
		private static final AppInfo2 DEFAULT_INSTANCE = new AppInfo2();

		private static final Parser<AppInfo2> PARSER = new AbstractParser<AppInfo2>() {

			public AppInfo2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new AppInfo2(input, extensionRegistry);
			}
		};
		/**
		 * Same tri-state isInitialized cache as in Task.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Holds either a String or a ByteString, swapped by getName and getNameBytes.
		 */
		private volatile Object name;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return newBuilderWithParent(parent);
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private AppInfo2(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Defaults that the parsing constructor starts from, so absent fields stay empty.
		 */
		private AppInfo2() {
			appId = "";
			version = "";
			name = "";
		}

		/**
		 * Same tag loop as Task's: tags 10, 18 and 26 carry fields 1 to 3 as UTF-8 strings, and
		 * anything else goes to unknownFields. No list needs sealing, so the finally block only
		 * builds the unknown fields.
		 */
		private AppInfo2(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}

			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 10:
						appId = input.readStringRequireUtf8();
						break;

					case 18:
						version = input.readStringRequireUtf8();
						break;

					case 26:
						name = input.readStringRequireUtf8();
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message rides on the exception so a builder can still merge
				// what was read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TaskProto.appInfoDescriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TaskProto.appInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.AppInfo2.class, TaskProto.AppInfo2.Builder.class);
		}

		private volatile Object appId;

		/**
		 * Decodes and caches a ByteString form as String; getAppIdBytes does the reverse, so the
		 * field holds whichever form the last getter produced.
		 */
		public String getAppId() {
			Object ref = this.appId;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.appId = s;
			return s;
		}

		public ByteString getAppIdBytes() {
			Object ref = this.appId;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.appId = b;
				return b;
			}
			return (ByteString) ref;
		}

		private volatile Object version;

		public String getVersion() {
			Object ref = this.version;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.version = s;
			return s;
		}

		public ByteString getVersionBytes() {
			Object ref = this.version;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.version = b;
				return b;
			}
			return (ByteString) ref;
		}

		public String getName() {
			Object ref = this.name;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.name = s;
			return s;
		}

		public ByteString getNameBytes() {
			Object ref = this.name;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.name = b;
				return b;
			}
			return (ByteString) ref;
		}

		/**
		 * Same tri-state logic as Task.isInitialized; with no required fields the result is true.
		 */
		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// Only non-empty strings are written, in field order, then unknown fields; each bytes
			// getter first leaves its field as a ByteString for writeString.
			if (!getAppIdBytes().isEmpty()) {
				writeString(output, 1, this.appId);
			}
			if (!getVersionBytes().isEmpty()) {
				writeString(output, 2, this.version);
			}
			if (!getNameBytes().isEmpty()) {
				writeString(output, 3, this.name);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// -1 means not computed; the sum mirrors writeTo and is cached after the first call.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getAppIdBytes().isEmpty()) {
				size += computeStringSize(1, this.appId);
			}
			if (!getVersionBytes().isEmpty()) {
				size += computeStringSize(2, this.version);
			}
			if (!getNameBytes().isEmpty()) {
				size += computeStringSize(3, this.name);
			}
			size += this.unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof AppInfo2)) {
				return super.equals(obj);
			}
			AppInfo2 other = (AppInfo2) obj;

			boolean result = true;
			// Compares decoded strings field by field, then unknown fields; a non-AppInfo2
			// argument was left to the base class above.
			result = (result) && (getAppId().equals(other.getAppId()));
			result = (result) && (getVersion().equals(other.getVersion()));
			result = (result) && (getName().equals(other.getName()));
			result = (result) && (this.unknownFields.equals(other.unknownFields));
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Same mixing scheme as Task.hashCode, with every field mixed in unconditionally.
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + getAppId().hashCode();
			hash = 37 * hash + 2;
			hash = 53 * hash + getVersion().hashCode();
			hash = 37 * hash + 3;
			hash = 53 * hash + getName().hashCode();
			hash = 29 * hash + this.unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static TaskProto.AppInfo2.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public TaskProto.AppInfo2.Builder toBuilder() {
			// The default instance yields a fresh empty Builder; any other instance is merged in,
			// copying only non-empty strings.
			return
			(this == DEFAULT_INSTANCE) ? new TaskProto.AppInfo2.Builder() : new TaskProto.AppInfo2.Builder().mergeFrom(this);
		}

		protected TaskProto.AppInfo2.Builder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
			TaskProto.AppInfo2.Builder builder = new TaskProto.AppInfo2.Builder(
					parent);
			return builder;
		}

		public static AppInfo2 getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Static access to PARSER; Task's stream constructor uses it to read each field 4 element.
		 */
		public static Parser<AppInfo2> parser() {
			return PARSER;
		}

		@Override
		public Parser<AppInfo2> getParserForType() {
			return PARSER;
		}

		public AppInfo2 getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Mutable counterpart of AppInfo2 holding three string fields, each a String or a
		 * ByteString.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements TaskProto.AppInfoOrBuilder {
			private Object appId = "";
			private Object version = "";
			private Object name = "";


			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TaskProto.appInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.AppInfo2.class,
								TaskProto.AppInfo2.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * There are no nested message fields, so the alwaysUseFieldBuilders check has nothing
			 * to create.
			 */
			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders)
					;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TaskProto.appInfoDescriptor;
			}

			public TaskProto.AppInfo2 getDefaultInstanceForType() {
				return TaskProto.AppInfo2.getDefaultInstance();
			}

			public TaskProto.AppInfo2 build() {
				TaskProto.AppInfo2 result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Hands the stored string objects to the new message without conversion; the builder
			 * stays usable afterward because strings and ByteStrings are immutable.
			 */
			public TaskProto.AppInfo2 buildPartial() {
				AppInfo2 result = new AppInfo2(this);
				result.appId = this.appId;
				result.version = this.version;
				result.name = this.name;
				onBuilt();
				return result;
			}

			public Builder clone() {
				return super.clone();
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof TaskProto.AppInfo2)) {
					return mergeFrom((TaskProto.AppInfo2) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Same merge rule as Task: the default instance is skipped and only non-empty strings
			 * overwrite ours.
			 */
			public Builder mergeFrom(TaskProto.AppInfo2 other) {
				if (other == TaskProto.AppInfo2.getDefaultInstance()) {
					return this;
				}
				if (!other.getAppId().isEmpty()) {
					this.appId = other.appId;
					onChanged();
				}
				if (!other.getVersion().isEmpty()) {
					this.version = other.version;
					onChanged();
				}
				if (!other.getName().isEmpty()) {
					this.name = other.name;
					onChanged();
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses and merges like Task.Builder's stream merge, keeping a partial message's
			 * fields when parsing fails.
			 */
			public Builder mergeFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				TaskProto.AppInfo2 parsedMessage = null;
				try {
					parsedMessage = TaskProto.AppInfo2.PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (TaskProto.AppInfo2) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

		}
	}

	/**
	 * Result message: a single int32 field, number 1, whose default is 0.
	 */
	public static final class Result extends GeneratedMessageV3 implements TaskProto.ResultOrBuilder {
		private static final Result DEFAULT_INSTANCE = new Result();

		private static final Parser<Result> PARSER = new AbstractParser<Result>() {

			public Result parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Result(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;
		/**
		 * Plain int value of field 1; no String or ByteString swapping applies.
		 */
		private int result;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return newBuilderWithParent(parent);
		}

		private Result(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Default value that parsing starts from, so a missing field 1 reads as 0.
		 */
		private Result() {
			result = 0;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}

			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Tag 8 is field 1 with wire type 0, a varint (1 << 3 | 0); readInt32 reads
					// it, and a later occurrence overwrites an earlier one.
					case 8:
						result = input.readInt32();
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TaskProto.resultDescriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TaskProto.resultFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.Result.class, TaskProto.Result.Builder.class);
		}

		public int getResult() {
			return result;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Zero is the default and is omitted, so a Result of 0 serializes to its unknown
			// fields alone. Example: result 5 writes tag byte 8 then varint 5, two bytes in all.
			if (result != 0) {
				output.writeInt32(1, result);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			// Must match writeTo. computeInt32Size counts tag plus varint, and a negative value
			// takes ten bytes because int32 varints are sign-extended to 64 bits.
			if (result != 0) {
				size += CodedOutputStream.computeInt32Size(1, result);
			}
			size += this.unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Result)) {
				return super.equals(obj);
			}
			Result other = (Result) obj;

			boolean equal = true;
			equal = (equal) && (getResult() == other.getResult());
			equal = (equal) && (this.unknownFields.equals(other.unknownFields));
			return equal;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			// The int itself is the field's contribution, in place of a hashCode call.
			hash = 53 * hash + getResult();
			hash = 29 * hash + this.unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static TaskProto.Result.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public TaskProto.Result.Builder toBuilder() {
			return
			(this == DEFAULT_INSTANCE) ? new TaskProto.Result.Builder() : new TaskProto.Result.Builder().mergeFrom(this);
		}

		protected TaskProto.Result.Builder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
			return new TaskProto.Result.Builder(parent);
		}

		public static Result getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Parser<Result> getParserForType() {
			return PARSER;
		}

		public Result getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements TaskProto.ResultOrBuilder {
			/**
			 * Builder's copy of field 1, starting at 0.
			 */
			private int result;


			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TaskProto.resultFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.Result.class,
								TaskProto.Result.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders)
					;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TaskProto.resultDescriptor;
			}

			public TaskProto.Result getDefaultInstanceForType() {
				return TaskProto.Result.getDefaultInstance();
			}

			public TaskProto.Result build() {
				TaskProto.Result built = buildPartial();
				if (!built.isInitialized()) {
					throw newUninitializedMessageException(built);
				}
				return built;
			}

			/**
			 * Copies the int into a new Result; the builder keeps its own value.
			 */
			public TaskProto.Result buildPartial() {
				Result built = new Result(this);
				built.result = this.result;
				onBuilt();
				return built;
			}

			public Builder clone() {
				return super.clone();
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof TaskProto.Result)) {
					return mergeFrom((TaskProto.Result) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * A zero in other counts as unset and leaves ours; any other value replaces ours
			 * through setResult.
			 */
			public Builder mergeFrom(TaskProto.Result other) {
				if (other == TaskProto.Result.getDefaultInstance()) {
					return this;
				}
				if (other.getResult() != 0) {
					setResult(other.getResult());
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses and merges like the other builders, keeping a partial message's fields when
			 * parsing fails.
			 */
			public Builder mergeFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				TaskProto.Result parsedMessage = null;
				try {
					parsedMessage = TaskProto.Result.PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (TaskProto.Result) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Stores any int, zero included, and calls onChanged so a parent builder sees the
			 * change.
			 */
			public Builder setResult(int value) {
				this.result = value;
				onChanged();
				return this;
			}

		}
	}

	/**
	 * Target message: a single string field, number 1.
	 */
	public static final class Target extends GeneratedMessageV3 implements TaskProto.TargetOrBuilder {
		private static final Target DEFAULT_INSTANCE = new Target();

		private static final Parser<Target> PARSER = new AbstractParser<Target>() {

			public Target parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Target(input, extensionRegistry);
			}
		};
		private byte memoizedIsInitialized = -1;
		/**
		 * Holds either a String or a ByteString, swapped by the two getters below.
		 */
		private volatile Object targetId;

		// Overrides required by the message base classes, delegating to the typed variants.
		@Override
		protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return newBuilderWithParent(parent);
		}

		private Target(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private Target() {
			// Default value that parsing starts from, so a missing field reads as empty.
			targetId = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private Target(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}

			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Tag 10 is field 1 with wire type 2; the last occurrence wins.
					case 10:
						targetId = input.readStringRequireUtf8();
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partial message is attached so a builder's stream merge can still take it.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return TaskProto.targetDescriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return TaskProto.targetFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.Target.class, TaskProto.Target.Builder.class);
		}

		/**
		 * Decodes a ByteString form once and caches the String; getTargetIdBytes does the reverse.
		 */
		public String getTargetId() {
			Object ref = this.targetId;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.targetId = s;
			return s;
		}

		public ByteString getTargetIdBytes() {
			Object ref = this.targetId;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.targetId = b;
				return b;
			}
			return (ByteString) ref;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// An empty id is the default and is not written; getTargetIdBytes leaves the field as
			// a ByteString for writeString.
			if (!getTargetIdBytes().isEmpty()) {
				writeString(output, 1, this.targetId);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// -1 means not computed; the first call mirrors writeTo and caches the total.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getTargetIdBytes().isEmpty()) {
				size += computeStringSize(1, this.targetId);
			}
			size += this.unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Target)) {
				return super.equals(obj);
			}
			Target other = (Target) obj;

			boolean result = true;
			// Compares the decoded id and the unknown fields.
			result = (result) && (getTargetId().equals(other.getTargetId()));
			result = (result) && (this.unknownFields.equals(other.unknownFields));
			return result;
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Same mixing scheme as the other messages, over the one string field.
			int hash = 41;
			hash = 19 * hash + getDescriptor().hashCode();
			hash = 37 * hash + 1;
			hash = 53 * hash + getTargetId().hashCode();
			hash = 29 * hash + this.unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static TaskProto.Target.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public TaskProto.Target.Builder toBuilder() {
			// The default instance yields a fresh empty Builder; any other instance is merged in.
			return
			(this == DEFAULT_INSTANCE) ? new TaskProto.Target.Builder() : new TaskProto.Target.Builder().mergeFrom(this);
		}

		protected TaskProto.Target.Builder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
			return new TaskProto.Target.Builder(parent);
		}

		public static Target getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Parser<Target> getParserForType() {
			return PARSER;
		}

		public Target getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements TaskProto.TargetOrBuilder {
			private Object targetId = "";


			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return TaskProto.targetFieldAccessorTable.ensureFieldAccessorsInitialized(TaskProto.Target.class,
								TaskProto.Target.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders)
					;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return TaskProto.targetDescriptor;
			}

			public TaskProto.Target getDefaultInstanceForType() {
				return TaskProto.Target.getDefaultInstance();
			}

			public TaskProto.Target build() {
				TaskProto.Target result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Hands the stored id object, String or ByteString, to the new message as is.
			 */
			public TaskProto.Target buildPartial() {
				Target result = new Target(this);
				result.targetId = this.targetId;
				onBuilt();
				return result;
			}

			public Builder clone() {
				return super.clone();
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof TaskProto.Target)) {
					return mergeFrom((TaskProto.Target) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Skips the default instance; a non-empty id in other replaces ours, and unknown
			 * fields are merged.
			 */
			public Builder mergeFrom(TaskProto.Target other) {
				if (other == TaskProto.Target.getDefaultInstance()) {
					return this;
				}
				if (!other.getTargetId().isEmpty()) {
					this.targetId = other.targetId;
					onChanged();
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses and merges like the other builders, keeping a partial message's fields when
			 * parsing fails.
			 */
			public Builder mergeFrom(
					CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				TaskProto.Target parsedMessage = null;
				try {
					parsedMessage = TaskProto.Target.PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (TaskProto.Target) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Rejects null with NullPointerException. An empty string is accepted and is then
			 * treated as unset by writeTo and by mergeFrom on the receiving side.
			 */
			public Builder setTargetId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.targetId = value;
				onChanged();
				return this;
			}

		}
	}

	/**
	 * Interfaces that add no methods of their own. Each message class and its Builder implement
	 * the matching one, and AppInfoOrBuilder also types the element view in Task's
	 * RepeatedFieldBuilderV3.
	 */
	public static abstract interface TaskOrBuilder extends MessageOrBuilder {
	}

	public static abstract interface ResultOrBuilder extends MessageOrBuilder {
	}

	public static abstract interface TargetOrBuilder extends MessageOrBuilder {
	}

	public static abstract interface AppInfoOrBuilder extends MessageOrBuilder {
	}

}
