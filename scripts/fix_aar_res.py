#!/usr/bin/env python3
"""Rewrites the res folders of unpacked AARs so that Debian's aapt v1 (API 29) accepts them."""
import os, re, shutil, sys

MAX_API = int(sys.argv[1])

def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    macros = dict(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    def drop_format(m):
        def one(a):
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if 'name="android:' in a.group(0) else a.group(0)
        return re.sub(r'<attr\b[^>]*>', one, m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', drop_format, text, flags=re.S)
    return text, macros

def main():
    all_macros = {}
    for res in sys.argv[2:]:
        if not os.path.isdir(res):
            continue
        for d in list(os.listdir(res)):
            m = re.search(r'-v(\d+)', d)
            if m and int(m.group(1)) > MAX_API:
                shutil.rmtree(os.path.join(res, d))
        for d in os.listdir(res):
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                if not p.endswith('.xml'):
                    continue
                text = open(p, encoding='utf-8').read()
                if d.startswith('values'):
                    new, macros = fix_values(text)
                    all_macros.update(macros)
                else:
                    new = re.sub(r'"@id/', '"@+id/', text)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)
    if all_macros:
        for res in sys.argv[2:]:
            for root, _, files in os.walk(res):
                for f in files:
                    if f.endswith('.xml'):
                        p = os.path.join(root, f)
                        text = open(p, encoding='utf-8').read()
                        new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: all_macros.get(m.group(1), m.group(0)), text)
                        if new != text:
                            open(p, 'w', encoding='utf-8').write(new)

main()
